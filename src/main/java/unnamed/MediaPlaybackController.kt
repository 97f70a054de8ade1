package unnamed

/**
 * Provides the basic interface to control the state of a video player.
 *
 * `whenReady` wraps code that requires the player to be ready.
 * `play` starts playback of a media request.
 */
interface MediaPlaybackController {
    /**
     * onError receives the exception if the player cannot become ready.
     */
    fun whenReady(onReady: () -> Unit, onError: (Exception) -> Unit)
    fun play(mediaRequest: MediaRequest, onBufferingFinished: (GoogleSsoResult) -> Unit, onPrepareError: (Exception) -> Unit, onPlay: () -> Unit, autoPlay: Boolean)
}
