/*
 * Forwards each playback speed result to the attached SurfaceController by passing its speed value
 * to setVolume. Results that arrive before attach are dropped, and errors and subscriptions are
 * ignored.
 */
package unnamed

internal class PlaybackSpeedPresenter : AttachmentAware {

    private var view: SurfaceController? = null

    val playbackSpeedObserver: SingleResultObserver<PlaybackSpeed2> = object : SingleResultObserver<PlaybackSpeed2> {
        override fun onResult(playbackSpeed: PlaybackSpeed2) {
            view?.setVolume(playbackSpeed.speed)
        }

        override fun onError(e: Throwable) {}

        override fun onSubscribe(d: SubscriptionHandle) {}
    }

    override fun attach(attachment: SurfaceController) {
        view = attachment
    }
}
