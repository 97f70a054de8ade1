/*
 * Drives a badge that is inflated from a view stub. When the stub inflates, the listener captures
 * the autoplay badge and the skip-countdown badge, and the show, hide and progress methods forward
 * playback state to whichever of them exist. Until that happens both views are null, so those
 * calls change only the stub's visibility or do nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.twitter.media.av.ui.AutoPlayBadgeView
import com.twitter.media.av.ui.control.SkipWithCountDownBadgeView

class AutoPlayBadgeController(stub: ViewStub) : BaseViewHolder(stub) {
    private val badgeStub = LazyView<ViewGroup>(stub)
    private var autoPlayBadgeView: AutoPlayBadgeView? = null
    private var skipCountDownBadgeView: SkipWithCountDownBadgeView? = null

    init {
        // Runs when the stub inflates; a view missing from the inflated layout stays null and is
        // skipped later.
        stub.setOnInflateListener { _, inflated ->
            autoPlayBadgeView = inflated.findViewById<AutoPlayBadgeView>(R.id.autoplay_badge)?.apply {
                setCountdownFormatter(
                    DurationCountdownFormatter(
                        inflated.context,
                        true,
                        false
                    )
                )
            }
            skipCountDownBadgeView = inflated.findViewById(R.id.skip_countdown_badge)
        }
    }

    fun hide() {
        badgeStub.visibility = View.GONE
        autoPlayBadgeView?.showStaticState()
    }

    fun showAttachment(attachment: SurfaceController) {
        badgeStub.visibility = View.VISIBLE
        skipCountDownBadgeView?.setAvPlayerAttachment(attachment)
        // The autoplay badge is bound to the attachment's surface session and player, then reset
        // before its duration is made visible.
        autoPlayBadgeView?.run {
            setAvMedia(attachment.surfaceSession)
            setAVDataSource(attachment.player)
            resetForPlayback()
            setTimeDurationVisibility(View.VISIBLE)
        }
    }

    fun updateProgress(progress: PlaybackProgress) {
        autoPlayBadgeView?.updateProgress(progress)
        skipCountDownBadgeView?.updateProgress(progress)
    }
}
