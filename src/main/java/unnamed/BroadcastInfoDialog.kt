/*
 * Shows a cancelable alert dialog from an inflated layout whose icon, message and button text are
 * set here. Tapping the button passes the media item's current broadcast to the delegate.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class BroadcastInfoDialog(
    private val activity: Activity, private val layoutInflater: LayoutInflater,
    private val liveDataSource: AutoPlayMediaItem,
    private val broadcastInfoDelegate: BroadcastInfoDelegate
) {

    fun showDialog() {
        // Inflated without a parent because the AlertDialog builder attaches it through setView.
        val activityView =
            layoutInflater.inflate(LayoutRes2.infoDialog, null, false).apply {
                findViewById<ImageView>(ResourceIds44.icon).setImageResource(DrawableRes.infoIcon)
                findViewById<TextView>(ResourceIds44.message).setText(Strings.infoMessage)
                findViewById<Button>(ResourceIds44.actionButton).apply {
                    setOnClickListener(
                        ::onButtonClick
                    )
                    setText(IntersectionsStrings.actionButtonText)
                }
            }
        AlertDialog.Builder(activity)
            .setView(activityView)
            .setCancelable(true)
            .create()
            .show()
    }

    private fun onButtonClick(view: View) {
        // broadcast() is read at click time, so the delegate gets the item's state when tapped,
        // not when the dialog was built.
        broadcastInfoDelegate.showInfo(liveDataSource.broadcast())
    }

}
