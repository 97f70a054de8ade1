/*
 * Sends info and error messages to the optional broadcast logger, dropping them when it is null.
 * Verbose messages go to Android's log instead.
 */
package tv.periscope.android.lib.webrtc

import android.util.Log

import unnamed.Logger3

class WebRTCDefaultLogger(private val broadcastLogger: Logger3?) : WebRTCLogger {

    override fun log(message: String) {
        broadcastLogger?.log(message)
    }

    override fun logError(message: String) {
        broadcastLogger?.log(message)
    }

    override fun logVerbose(message: String) {
        Log.v("BroadcastLogger", message)
    }
}
