// Stands in for RxBinding's InitialValueObservable under the machine name y4k that the app's RxBinding-style observables (SwitchPreferenceObservable, TextViewTextChangesObservable) extend: g is subscribeListener, e the initial value.
package unnamed

import io.reactivex.Observable
import io.reactivex.Observer

abstract class y4k<T : Any> : Observable<T>() {

    /** Registers the listener that hands each later value to observer. */
    protected abstract fun g(observer: Observer<in T>)

    /** The value at the time of subscribing. */
    abstract fun e(): T

    /** Each subscriber gets the current value first, then the later ones. */
    override fun subscribeActual(observer: Observer<in T>) {
        g(observer)
        observer.onNext(e())
    }
}
