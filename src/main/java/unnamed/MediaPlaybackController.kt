package unnamed

import android.net.Uri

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

    /** Starts playing the request's media. */
    fun start(mediaRequest: MediaRequest)

    /** Resumes the paused media. */
    fun resume()

    /** Stops the media and lets go of the player. */
    fun release()

    companion object {
        /** The request to play the media at uri, started at once where autoPlay holds. */
        @JvmStatic
        fun createRequest(uri: Uri, autoPlay: Boolean): MediaRequest = MediaRequest(uri, autoPlay)
    }
}
