/*
 * Holds the controls of a live event video view and exposes one method per change; the show and
 * hide methods switch between VISIBLE and GONE, so hidden controls take no layout space. The init
 * block sets the starting state, with focus on the fullscreen button and sound shown as on.
 * Callers drive the display through the icon, progress, badge animation and data source methods.
 * The view count badge comes from a ViewStub wrapper, and setDataSource is the only shown method
 * that touches it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.TextView
import com.twitter.media.av.ui.AutoPlayBadgeView
import com.twitter.media.av.ui.ViewCountBadgeView
import com.twitter.ui.widget.ToggleImageButton

class LiveEventViewHolder(view: ViewGroup): HeldViewHolder(view) {
    private val controlsContainer: View = view.findViewById( R.id.media_controller_controls)
    private val fullscreenButton: ImageButton = view.findViewById( R.id.live_event_fullscreen_button)
    private val soundButton: ToggleImageButton = view.findViewById( R.id.sound_button)
    private val periscopeBadge: PeriscopeBadge = view.findViewById( R.id.periscope_badge)
    private val broadcasterText: TextView = view.findViewById( R.id.live_event_broadcaster)
    private val viewCountBadgeStub: LazyView2<ViewCountBadgeView> =
        LazyView2(view.findViewById<ViewStub>(IdRes2.view_count_badge_stub))
    private val autoPlayBadge: AutoPlayBadgeView = view.findViewById( R.id.video_badge_container)
    private val pauseButton: ImageButton = view.findViewById( R.id.live_event_pause_button)

    /**
     * Sound toggled on here matches the state setSoundMuted(false) gives, and the badge shows its
     * duration from the start.
     */
    init {
        fullscreenButton.requestFocus()
        soundButton.isToggledOn = true
        autoPlayBadge.setTimeDurationVisibility(View.VISIBLE)
        autoPlayBadge.setShouldFadeOutBadgeOverride(true)
        periscopeBadge.initialize()
    }

    /**
     * This listener goes on the whole held view and is separate from the per-button listener
     * below.
     */
    fun setClickListener(listener: View.OnClickListener) {
        heldView.setOnClickListener(listener)
    }

    /**
     * The icon and content description change together so the accessibility text matches the
     * action shown.
     */
    fun showPlayIcon() {
        pauseButton.setImageResource(R.drawable.ic_play)
        pauseButton.contentDescription = heldView.resources.getString(R.string.play)
    }

    fun showPauseIcon() {
        pauseButton.setImageResource(R.drawable.ic_pause)
        pauseButton.contentDescription = heldView.resources.getString(R.string.pause)
    }

    /**
     * One listener serves all three buttons, so it has to tell them apart by the clicked view.
     */
    fun setButtonClickListener(listener: View.OnClickListener) {
        fullscreenButton.setOnClickListener(listener)
        soundButton.setOnClickListener(listener)
        pauseButton.setOnClickListener(listener)
    }

    fun setBroadcasterName(broadcasterName: String?) {
        broadcasterText.text = broadcasterName
    }

    fun showAutoPlayBadge() {
        autoPlayBadge.visibility = View.VISIBLE
    }

    fun showBroadcaster() {
        broadcasterText.visibility = View.VISIBLE
    }

    fun showFullscreenButton() {
        fullscreenButton.visibility = View.VISIBLE
    }

    fun showSoundButton() {
        soundButton.visibility = View.VISIBLE
    }

    fun showPauseButton() {
        pauseButton.visibility = View.VISIBLE
    }

    fun setProgress(progress: PlaybackProgress) {
        autoPlayBadge.updateProgress(progress)
    }

    fun hideControls() {
        controlsContainer.visibility = View.GONE
    }

    /**
     * Only VISIBLE counts here; INVISIBLE and GONE both read as hidden.
     */
    val isControlsVisible: Boolean
        get() = controlsContainer.visibility == View.VISIBLE

    fun fadeInControls() {
        ViewUtils2.fadeIn(controlsContainer)
    }

    fun fadeOutControls() {
        ViewUtils2.fadeOut(controlsContainer)
    }

    fun hideAutoPlayBadge() {
        autoPlayBadge.visibility = View.GONE
    }

    fun hideBroadcaster() {
        broadcasterText.visibility = View.GONE
    }

    fun hideFullscreenButton() {
        fullscreenButton.visibility = View.GONE
    }

    fun hideSoundButton() {
        soundButton.visibility = View.GONE
    }

    fun show() {
        controlsContainer.visibility = View.VISIBLE
    }

    fun hidePauseButton() {
        pauseButton.visibility = View.GONE
    }

    fun startBadgeAnimation() {
        autoPlayBadge.resetForPlayback()
    }

    fun stopBadgeAnimation() {
        autoPlayBadge.showStaticState()
    }

    fun setMedia(media: ParcelableItem2) {
        autoPlayBadge.setAvMedia(media)
    }

    fun setDataSource(dataSource: TopicsEntity) {
        autoPlayBadge.setAVDataSource(dataSource)
        viewCountBadgeStub.view.setAVDataSource(dataSource)
        // A createdAtMillis of zero or below reports no element next to the duration; any positive
        // time reports one.
        autoPlayBadge.setHasElementNextToDuration(dataSource.createdAtMillis > 0)
    }

    fun setSoundMuted(muted: Boolean) {
        // Inverted: muted true shows the toggle off.
        soundButton.isToggledOn = !muted
    }

}
