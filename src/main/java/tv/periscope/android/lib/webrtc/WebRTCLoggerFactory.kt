/*
 * Picks a logger by build type. Debug builds get WebRTCDebugLogger with the tag. Other builds get
 * WebRTCDefaultLogger, which ignores the tag and uses broadcastLogger.
 */
package tv.periscope.android.lib.webrtc

import unnamed.Logger3
import unnamed.ConfigProvider7

object WebRTCLoggerFactory {
    fun create(tag: String, broadcastLogger: Logger3?): WebRTCLogger {
        return if (ConfigProvider7.get().isDebugBuild()) {
            WebRTCDebugLogger(tag)
        } else {
            WebRTCDefaultLogger(broadcastLogger)
        }
    }
}
