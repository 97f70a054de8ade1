// Stand-in for RxBinding 3's com.jakewharton.rxbinding3.InitialValueObservable (com.jakewharton.rxbinding3:rxbinding-core, AAR only), which the app's RxBinding-style observables (SwitchPreferenceObservable, TextViewTextChangesObservable) extend.
package com.jakewharton.rxbinding3

import io.reactivex.Observable
import io.reactivex.Observer

abstract class InitialValueObservable<T : Any> : Observable<T>() {

    /** Registers the listener that hands each later value to observer. */
    protected abstract fun subscribeListener(observer: Observer<in T>)

    /** The value at the time of subscribing. */
    protected abstract val initialValue: T

    /** Each subscriber gets the current value first, then the later ones. */
    override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(initialValue)
    }
}
