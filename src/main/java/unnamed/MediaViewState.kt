/*
 * Sealed media states: idle, loading from a URI string, or previewing a Lottie composition at a
 * frame with a playing flag.
 */
package unnamed

import android.net.Uri
import com.airbnb.lottie.LottieComposition

sealed interface MediaViewState : ViewState2 {
    object Idle : MediaViewState
    data class Loading(val uri: String) : MediaViewState{
        private val parsedUri by lazy {
            Uri.parse(uri)
        }
        /**
         * Reading parsedUri here runs the lazy parse during construction; with no last path
         * segment the name falls back to empty.
         */
        val fileName: String = parsedUri.lastPathSegment?.split("/")?.lastOrNull() ?: ""
    }
    data class Preview(val composition: LottieComposition,
                       val currentFrame: Int,
                       val playing: Boolean) : MediaViewState
}
