/*
 * Runs end-of-call cleanup after a delay on the given Handler: scheduleRefresh posts a runnable
 * and remembers it, cancelScheduledRefresh removes the remembered one, and the runnable starts
 * publishing, dismisses the sheet if it is shown, then notifies the service manager and resets the
 * call-in controller.
 */
package unnamed

import android.os.Handler
import android.view.View

class HydraViewerCountdownHelper(
    private val requestCallInAPIHelper: HydraGuestCoordinator,
    private val handler: Handler,
    private val hydraSheetWrapper: HydraSheetWrapper?,
    private val delegate: SheetDelegate,
    private val callerGuestServiceManager: CallerGuestServiceManager
) {
    interface SheetDelegate {
        fun getView(): View
        fun getActiveCall(): Broadcast?
        fun getCallInController(): HydraCallInController
    }

    private var pendingRefresh: Runnable? = null

    private fun handleCallEnded() {
        val view = delegate.getView()
        requestCallInAPIHelper.startPublishing()
        hydraSheetWrapper?.run {
            if (isShowing(view)) {
                dismiss()
            }
        }

        // With no active call or no video URL the method stops here, so the controller is not
        // reset and pendingRefresh is not cleared.
        val activeCall = delegate.getActiveCall() ?: return
        val webUrl = activeCall.getVideoUrl() ?: return
        callerGuestServiceManager.notifyCallEnded(webUrl)
        delegate.getCallInController().reset()
        cancelScheduledRefresh()
    }

    fun scheduleRefresh(delay: Long) {
        val runnable = Runnable {
            handleCallEnded()
        }

        handler.postDelayed(runnable, delay)
        pendingRefresh = runnable
    }

    fun cancelScheduledRefresh() {
        val h = handler
        // Does nothing when no runnable is pending.
        val f = pendingRefresh ?: return
        h.removeCallbacks(f)
        pendingRefresh = null
    }
}
