package unnamed

import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable

/**
 * A signal within the app under one action: [broadcastAction] sends it, [observeDownloadCompleted] streams
 * each time it is sent, both through the app's local broadcasts ([BroadcastStreamer]).
 */
open class BaseBroadcastReceiver(private val broadcastStreamer: BroadcastStreamer, private val action: String) {

    fun broadcastAction() {
        broadcastStreamer.send(Intent(action))
    }

    fun observeDownloadCompleted(): Observable<Intent> = broadcastStreamer.observe(IntentFilter(action))
}
