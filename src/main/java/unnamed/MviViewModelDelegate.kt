/*
 * Turns each call from an MVI view model (attach, intent, effect, render, stop) into an event
 * tagged with the model's id and pushes it onto a subject, so the IdeaManager receives them in
 * order on the scheduler rather than on the caller's thread. attach must come first: it sets the
 * lateinit id, subscribes the dispatcher and queues Start, and any action queued before it would
 * read the uninitialised id and throw. A Stop event is forwarded and then the observer is
 * disposed.
 */
package unnamed

import android.annotation.SuppressLint
import com.twitter.app.arch.mvi.MviViewModel

/**
 * Forwards the intents, effects, states and lifecycle of an [MviViewModel] to an [IdeaManager].
 */
@SuppressLint("DisallowedMethod")
internal class MviViewModelDelegate<VS : ViewState, I : ActionType, SE>(
    private val scheduler: TaskScheduler = TaskSchedulers.newThread(),
    private val ideaManager: IdeaManager = FeatureProvider.get().defaultState
) : IntentLauncher<I>, StateObserver<VS>, EffectView<SE> {

    private lateinit var viewModelId: String
    private var viewModel: MviViewModel<VS, I, SE>? = null

    /**
     * Subject through which events are dispatched on [scheduler].
     */
    private val events = BufferingSubject.create<ViewModelEvent>()

    override fun handleIntent(intent: I) {
        enqueueAction(ViewModelAction.Intent(intent))
    }

    override fun onEffect(effect: SE) {
        enqueueAction(ViewModelAction.Effect<Any>(cast(effect)))
    }

    override fun stop() {
        enqueueAction(ViewModelAction.Stop)
    }

    override fun attach(viewModel: MviViewModel<*, *, *>) {
        // The id joins the qualified class name and the instance hash with a space, so a class
        // com.example.Vm with hash 42 gives "com.example.Vm 42"; qualifiedName is null for local
        // or anonymous classes, where the !! throws.
        viewModelId = buildId(viewModel::class.qualifiedName!!, viewModel.hashCode().toString())
        this.viewModel = cast(viewModel)

        // Events are observed on scheduler, so dispatchEvent runs there rather than on the thread
        // that queued them.
        events.observeOn(scheduler).subscribe(object : ForwardingObserver<ViewModelEvent>() {
            override fun onNext(event: ViewModelEvent) {
                dispatchEvent(event)
                // Stop is forwarded to the IdeaManager before dispose is called on the observer.
                if (event.event is ViewModelAction.Stop) {
                    dispose()
                }
            }
        })

        enqueueAction(ViewModelAction.Start)
    }

    override fun render(state: VS) {
        enqueueAction(ViewModelAction.State(state))
    }

    private fun enqueueAction(action: ViewModelAction) {
        events.onNext(ViewModelEvent(this.viewModelId, action))
    }

    private fun dispatchEvent(event: ViewModelEvent) {
        // Each event carries the id it was queued with, so dispatch does not reread the field.
        val viewModelId = event.id
        when (val action = event.event) {
            is ViewModelAction.Start -> ideaManager.start(viewModelId, this)
            is ViewModelAction.Stop -> ideaManager.stop(viewModelId)
            is ViewModelAction.Effect<*> -> ideaManager.effect(viewModelId, action.effect)
            is ViewModelAction.Intent<*> -> ideaManager.intent(viewModelId, action.intent)
            is ViewModelAction.State<*> -> ideaManager.state(viewModelId, action.state)
        }
    }

    private data class ViewModelEvent(
        val id: String,
        val event: ViewModelAction
    )

    private sealed class ViewModelAction {
        object Start : ViewModelAction()

        object Stop : ViewModelAction()

        data class Intent<I : ActionType>(val intent: I) : ViewModelAction()

        data class Effect<SE : Any>(val effect: SE) : ViewModelAction()

        data class State<VS : ViewState>(val state: VS) : ViewModelAction()
    }

    companion object {
        fun buildId(viewModelFqn: String, hashCode: String): String = "$viewModelFqn $hashCode"
    }
}
