/*
 * Observable that, on each subscription, first connects the observer to the source and then emits
 * createValue() once; asObservable() returns a view that skips that initial value.
 */
package unnamed

import io.reactivex.Observer

abstract class ValueObservable<T : Any> : io.reactivex.Observable<T>() {
    protected abstract fun createValue(): T
    protected abstract fun subscribeSource(observer: Observer<in T>)
    fun asObservable(): io.reactivex.Observable<T> {
        return SourceObservable()
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeSource(observer)
        observer.onNext(createValue())
    }

    private inner class SourceObservable : io.reactivex.Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            subscribeSource(observer)
        }
    }
}
