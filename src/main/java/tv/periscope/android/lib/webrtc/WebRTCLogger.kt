package tv.periscope.android.lib.webrtc

/**
 * Where the WebRTC layer writes its info, verbose and error lines.
 */
interface WebRTCLogger {
    fun log(message: String)

    fun logVerbose(message: String)

    fun logError(message: String)
}
