package tv.periscope.android.lib.webrtc

import unnamed.Logger
import unnamed.ConfigProvider

object WebRTCLoggerFactory {
    fun create(tag: String, broadcastLogger: Logger?): WebRTCLogger {
        // Debug builds log through AppLogger with tag, and other builds ignore tag.
        return if (ConfigProvider.get().isDebugBuild()) {
            WebRTCDebugLogger(tag)
        } else {
            WebRTCDefaultLogger(broadcastLogger)
        }
    }
}
