/*
 * Initializes the given WebRTC loader with the context on construction.
 */
package unnamed

import android.content.Context

class WebRtcInitializer(context: Context, webRTCLoader: BroadcastController) {
    init {
        webRTCLoader.initialize(context)
    }
}
