package unnamed

import android.app.Activity
import android.view.View
import tv.periscope.android.view.PsLoading

/**
 * Renders the [LoadingState] and handles its effects:
 * - updates the view to reflect the state of the loading animation
 * - launches the fullscreen screen, or shows an error, and then closes
 */
class LoadingEffectHandler(
    rootView: View,
    private val toaster: LayoutCalculator,
    private val fullscreenStarter: FullscreenStarter,
    private val activityFinisher: ResultSink,
    private val activity: Activity
) : AbsViewDelegate<LoadingState, Any, LaunchRequest> {

    private val loadingView = rootView.findViewById<PsLoading>(ResourceIds.loadingView)

    override fun renderState(state: LoadingState) {
        if (state.isLoading) loadingView.u()
        else loadingView.o()
    }

    override fun handleEffect(effect: LaunchRequest) {
        // Both branches end by hiding the loading view and calling activityFinisher.cancel().
        when (effect) {
            is LaunchRequest.LaunchFullScreen ->
                launchFullscreenAndClose(effect.dataSource)
            is LaunchRequest.Dismissed ->
                showErrorAndClose()
        }
    }

    private fun launchFullscreenAndClose(item: ParcelableItem) {
        fullscreenStarter.start(item).launch(activity)
        // Hidden after the launch call, so the spinner stays up until the fullscreen screen has
        // been started.
        loadingView.o()
        activityFinisher.cancel()
        // Zero resource ids disable the enter and exit animations for the pending transition.
        activity.overridePendingTransition(0, 0)
    }

    private fun showErrorAndClose() {
        loadingView.o()
        toaster.measureSpace(ToastStrings.errorMessage, 1)
        activityFinisher.cancel()
    }

    interface Factory {
        fun create(rootView: View): LoadingEffectHandler
    }
}
