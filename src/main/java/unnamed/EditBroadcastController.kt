/*
 * Drives the edit-broadcast screen as broadcast callbacks: a broadcast id triggers a load, start
 * shows and binds the edit presenter while hiding the overlay and locking portrait, and stop hides
 * it and releases the orientation.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import java.lang.ref.WeakReference

class EditBroadcastController(
    private val activityRef: WeakReference<Activity?>,
    private val broadcastOverlayPresenter: ActionRowPresenter,
    private val editBroadcastProvider: EditBroadcastProvider,
    private val editBroadcastPresenter: EditBroadcastPresenter
) : BroadcastCallbacks {
    override val isStreaming: Boolean
        get() = editBroadcastPresenter.isShowing()

    override fun setBroadcastId(broadcastId: String) {
        editBroadcastProvider.updateBroadcastId(broadcastId)
        editBroadcastProvider.load()
    }

    override fun onStart() {
        editBroadcastPresenter.show()
        editBroadcastPresenter.bind()
        broadcastOverlayPresenter.hideOverlay()
        // The activity is held weakly, so the orientation change is skipped once it is gone.
        activityRef.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStop() {
        editBroadcastPresenter.hide()
        activityRef.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
