/*
 * Sends WebRTC info and error messages to AppLogger under the given tag and drops verbose
 * messages.
 */
package tv.periscope.android.lib.webrtc

import unnamed.AppLogger

class WebRTCDebugLogger(val tag: String) : WebRTCLogger {

    override fun log(message: String) {
        AppLogger.logInfo(tag, message)
    }

    override fun logVerbose(message: String) {
        // 不输出详细日志
    }

    override fun logError(message: String) {
        AppLogger.logError(tag, message)
    }
}
