/*
 * Binder base tracking a bound flag, an optional voice service and a VoiceState starting at NONE.
 */
package unnamed

import android.os.Binder
import com.twitter.voice.service.TwitterVoiceService

abstract class VoiceServiceBinder : Binder() {
    var bound = false
    var service: TwitterVoiceService? = null
    var state: VoiceState = VoiceState.NONE

    abstract fun onEvent(event: SurfaceController)
}
