/*
 * Broadcast receiver bound to one action; the Context constructor wires it to a BroadcastStreamer
 * for that context and an action string made of the class name plus ".download_completed".
 */
package unnamed

import android.content.Context

/**
 * A receiver to notify subscribers when a download has completed.
 */
class DownloadCompletedReceiver(
    rxLocalBroadcastManager: BroadcastStreamer,
    action: String
) : BaseBroadcastReceiver(rxLocalBroadcastManager, action) {

    constructor(context: Context) : this(
        BroadcastStreamer.create(context),
        DOWNLOAD_COMPLETED_ACTION
    )

    companion object {
        private val DOWNLOAD_COMPLETED_ACTION = "${DownloadCompletedReceiver::class.java.name}.download_completed"
    }
}
