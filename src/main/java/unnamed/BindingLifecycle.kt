package unnamed

import io.reactivex.Observable

/**
 * Each signal observes this stream for a single BindingLifecycleEvent.
 */
interface BindingLifecycle :
    EventStream<BindingLifecycleEvent> {
    /** Returns an Observable
     * which fires when the bindable component is bound.
     */
    fun onBindSignal(): Observable<ConstantFunction> =
        observeEvent(BindingLifecycleEvent.ON_BIND)

    /** Returns an Observable
     * which fires when the bindable component is unbound.
     */
    fun onUnbindSignal(): Observable<ConstantFunction> =
        observeEvent(BindingLifecycleEvent.ON_UNBIND)
}
