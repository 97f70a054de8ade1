/*
 * Renders topic state by passing each state to a watcher that binds no properties; it ignores
 * effects and emits no events.
 */
package unnamed

import android.view.View

class TopicStateRenderer(rootView: View) : ViewDelegate<TopicState, Any, NonInstantiableBase2> {
    // No state properties are bound yet.
    private val stateHolder: StateWatcher<TopicState> = watch { }

    override fun render(state: TopicState) {
        stateHolder.updateFrom(state)
    }

    override fun handleEffect(effect: NonInstantiableBase2) {
    }

    override val events: io.reactivex.Observable<Any>
        get() = io.reactivex.Observable.empty()

    /**
     * Creates a renderer for a given root view.
     */
    interface Factory {
        fun create(rootView: View): TopicStateRenderer
    }

}
