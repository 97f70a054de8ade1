/*
 * Handles subtasks whose properties are a GoogleOneTapSubtaskModel. It passes the subtask to the
 * one-tap controller, adds a one-tap cancel task to the shared disposables, and navigates to the
 * model's UI link. The disposables are disposed when releaseCompletable completes, so everything
 * added by handle shares that one end of life.
 */
package unnamed

import com.twitter.onboarding.ocf.NavigationHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import javax.inject.Provider

class OcfSubtaskHandler(
        private val navigationHandler: NavigationHandler,
        private val ocfActivityEventListener: ActionMapper,
        private val googleOneTapManager: OneTapController,
        private val releaseCompletable: CompletableAction
) : SubtaskHandler<ItemDescriptor> {
    private val disposables = CompositeDisposable()

    init {
        releaseCompletable.onCompleteRun(disposables::dispose)
    }

    class OcfSubtaskHandlerFactory(handler: Provider<OcfSubtaskHandler>) :
            SubtaskHandler.Factory<ItemDescriptor>(ItemDescriptor::class.java, handler)

    private class GoogleOneTapCancelTask(private val googleOneTapManager: OneTapController) : Action {
        override fun run() {
            googleOneTapManager.onCancel()
        }
    }

    override fun handle(subtask: ItemDescriptor) {
        // Throws ClassCastException if the properties are any other model type.
        val properties = subtask.properties as GoogleOneTapSubtaskModel
        googleOneTapManager.updateSubtask(subtask)
        disposables.add(toAction(GoogleOneTapCancelTask(googleOneTapManager)))
        // Throws NullPointerException when the model has no uiLink.
        navigationHandler.navigateToAction(properties.uiLink!!)
    }
}
