/*
 * Tracks the views of one broadcast video tile and switches them between an avatar-with-background
 * state and a live video surface state. `bindViews` must run first: until then every field is
 * null, and each method uses null-safe access, so calls do nothing. `showAvatar` and `showSurface`
 * flip the same two views in opposite directions, and `showAvatar` also triggers a fade-in that
 * plays at most once per holder. `release` tears down the video renderer and the context menu but
 * keeps the other view references.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import tv.periscope.android.hydra.HydraAudioIndicatingProfileImage
import tv.periscope.android.hydra.broadcaster.HydraGuestActionButton
import tv.periscope.android.view.PsPillTextView
import org.webrtc.SurfaceViewRenderer

/**
 * The image loader is used only by `showAvatar` to load the avatar into the profile image.
 */
class BroadcastViewHolder internal constructor(
    private val avatarImageUrlLoader: ImageUrlLoader
) {

    /**
     * Set by `bindViews`; it is the parent that `release` removes the renderer from and the view
     * that the intro animation scales.
     */
    private var containerLayout: ConstraintLayout? = null
    /**
     * The same anchor view that `menuController` is built on, exposed through `getMenuView`.
     */
    private var menuView: View? = null
    private var guestActionButton: HydraGuestActionButton? = null
    private var thumbnailView: ImageView? = null
    /**
     * Created in `bindViews` from the surface renderer and texture view found there, so it
     * reflects whatever those lookups returned.
     */
    private var videoRenderer: HydraVideoTarget? = null
    private var menuController: ContextMenuController? = null
    private var cardView: View? = null
    /**
     * Nulled by `release`, so `showSurface`, `showAvatar` and `getSurfaceRenderer` see no renderer
     * after a release.
     */
    private var surfaceRenderer: SurfaceViewRenderer? = null
    private var pillText: PsPillTextView? = null
    private var progressBar: ProgressBar? = null

    // Stream title view
    private var titleText: TextView? = null
    private var titleContainer: View? = null
    private var backgroundView: View? = null
    /**
     * Set once the intro animation has started and never reset, so later `showAvatar` calls skip
     * the animation.
     */
    private var introAnimationPlayed: Boolean = false
    private var audioProfileImage: HydraAudioIndicatingProfileImage? = null

    /**
     * Order matters here: the renderer is released before it is detached, and the field is cleared
     * last.
     */
    fun release() {
        menuController?.dismiss()

        // Releases the SurfaceViewRenderer and removes it from the parent.
        surfaceRenderer?.release()
        containerLayout?.let { surfaceRenderer?.let { renderer -> it.removeView(renderer) } ?: return }
        surfaceRenderer = null
    }

    fun getGuestActionButton(): HydraGuestActionButton? {
        return guestActionButton
    }

    fun getThumbnailView(): ImageView? {
        return thumbnailView
    }

    fun getVideoRenderer(): HydraVideoTarget? {
        return videoRenderer
    }

    fun showAvatar(avatar: String?) {
        // Returns before touching any view when the audio profile image is unbound, so the
        // background, surface and fade stay unchanged.
        val profileImageView = audioProfileImage?.profileImage ?: return
        if (avatar != null) {
            ImageBinder.bindImage(profileImageView.context, avatarImageUrlLoader,
                    profileImageView, avatar, null, 0L)
        } else {
            // A null avatar falls back to the default profile drawable rather than leaving the
            // previous image in place.
            profileImageView.setImageResource(R.drawable.ps__default_profile_image)
        }
        // This is the inverse of `showSurface`: the background is shown and the video surface is
        // hidden.
        backgroundView?.visibility = View.VISIBLE
        surfaceRenderer?.visibility = View.GONE

        fadeInContainer()
    }

    fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Caches every child view by id from the given container; call it before any other method.
     */
    fun bindViews(videoContainer: ConstraintLayout) {
        containerLayout = videoContainer

        val menu = videoContainer.findViewById<ViewGroup>(R.id.context_menu_anchor_view)
        // The anchor is stored both as the controller's host and as `menuView`.
        menuController = ContextMenuController(menu).also { menuView = menu }

        val textureView = videoContainer.findViewById<TextureView>(R.id.texture_view)
        backgroundView = videoContainer.findViewById(R.id.pips_layout)
        surfaceRenderer = videoContainer.findViewById(R.id.surface_renderer)
        thumbnailView = videoContainer.findViewById(R.id.thumbnail_view)
        titleText = videoContainer.findViewById(R.id.title_text_view)
        progressBar = videoContainer.findViewById(R.id.progress_bar)
        titleContainer = videoContainer.findViewById(R.id.title_text_container)
        cardView = videoContainer.findViewById<View>(R.id.card_view)
        audioProfileImage = videoContainer.findViewById(R.id.audio_profile_image)
        guestActionButton = videoContainer.findViewById(R.id.hydra_action_button)
        pillText = videoContainer.findViewById(R.id.pill_text)
        videoRenderer = HydraVideoTarget(surfaceRenderer, textureView, true)

        // Set colors and styles
        val resources = videoContainer.resources
        val progressColor = ContextCompat.getColor(videoContainer.context, R.color.accent_blue)
        // MULTIPLY tints the indeterminate spinner drawable with the accent color.
        progressBar?.indeterminateDrawable?.setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY)
        // Gravity-based alignment lets the gravity set in `showTitle` decide whether the title is
        // centered.
        titleText?.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
        // The pill, the thumbnail and the action button all share one card elevation.
        val cardElevation = resources.getDimensionPixelOffset(R.dimen.card_elevation).toFloat()
        pillText?.let { ViewCompat.setElevation(it, cardElevation) }
        thumbnailView?.let { ViewCompat.setElevation(it, cardElevation) }
        guestActionButton?.let { ViewCompat.setElevation(it, cardElevation) }
    }

    fun showThumbnail() {
        thumbnailView?.visibility = View.VISIBLE
    }

    fun hideThumbnail() {
        thumbnailView?.visibility = View.GONE
    }

    fun hidePillText() {
        pillText?.visibility = View.GONE
    }

    fun hideGuestActionButton() {
        guestActionButton?.visibility = View.GONE
    }

    fun setAudioLevel(normalizedAudioLevel: Float) {
        audioProfileImage?.setAudioLevel(normalizedAudioLevel)
    }

    fun showPillText(usernameText: String, startTimeMs: Long) {
        val text = pillText ?: return
        text.setPillText(usernameText)
        text.visibility = View.VISIBLE
        // The pill color is derived from the broadcast start time, so the same start time gives
        // the same color.
        text.setPillColor(ColorHelper.getPillColor(text.resources, startTimeMs))
    }

    /**
     * Fade the container layout in a subtle "bloom" effect.
     */
    private fun fadeInContainer() {
        val viewContainer = containerLayout ?: return
        // Runs only on the first call, when the container jumps to zero alpha and scale and then
        // animates to full size over 700 ms.
        if (!introAnimationPlayed) {
            // Start fully transparent and collapsed
            viewContainer.alpha = 0f
            viewContainer.scaleX = 0f
            viewContainer.scaleY = 0f

            viewContainer.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(GESTURE_SURFACE_VIEW_FADE_DURATION_MS)
                    .setInterpolator(OvershootInterpolator(GESTURE_SURFACE_VIEW_FADE_TENSION))
                    .start()
            // The flag is set when the animation starts, not when it ends, so a second call during
            // the animation does not restart it.
            introAnimationPlayed = true
        }
    }

    fun hideTitle() {
        titleContainer?.visibility = View.GONE
        titleText?.visibility = View.GONE
    }

    fun showTitle(isCentered: Boolean) {
        titleContainer?.visibility = View.VISIBLE
        titleText?.visibility = View.VISIBLE
        // True centers the title horizontally; false aligns it to the start edge.
        titleText?.gravity = if (isCentered) Gravity.CENTER_HORIZONTAL else Gravity.START
    }

    /**
     * Reverses `showAvatar` by hiding the background and showing the video surface.
     */
    fun showSurface() {
        backgroundView?.visibility = View.GONE
        surfaceRenderer?.visibility = View.VISIBLE
    }

    fun getSurfaceRenderer(): SurfaceViewRenderer? {
        return surfaceRenderer
    }

    fun setBackgroundColorFromTime(startTimeMs: Long) {
        // The pill view serves only as a source of Resources; the method returns early if it or
        // the background is unbound, which the `!!` below relies on.
        pillText ?: return
        val background = backgroundView ?: return
        val resources = pillText?.resources
        background.setBackgroundColor(ColorHelper.getBackgroundColor(resources!!, startTimeMs))
    }

    fun getContainerLayout(): ConstraintLayout? {
        return containerLayout
    }

    fun applyCardLayout() {
        val view = cardView ?: return
        val resources = view.resources
        val radius = resources.getDimensionPixelOffset(R.dimen.video_container_corner_radius)
        val padding = resources.getDimensionPixelOffset(R.dimen.live_broadcast_padding)
        // The cast assumes the card sits directly in a ConstraintLayout. Only the top, right and
        // bottom margins are set, so the left margin keeps its prior value.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = padding
        layoutParams.rightMargin = padding
        layoutParams.bottomMargin = padding
        view.layoutParams = layoutParams
        (view as CardView).radius = radius.toFloat()
    }

    fun getPillText(): PsPillTextView? {
        return pillText
    }

    fun showCountdown(scheduledStartMs: Long) {
        // The countdown end time is set before the button is shown and switched to the COUNTDOWN
        // state.
        guestActionButton?.setCountdownEndTimeMs(scheduledStartMs)
        guestActionButton?.visibility = View.VISIBLE
        guestActionButton?.setState(RevueConnectionState.COUNTDOWN)
    }

    companion object {
        // Introduction fade animation
        private const val GESTURE_SURFACE_VIEW_FADE_DURATION_MS = 700L
        /**
         * An overshoot tension of 1.1 makes the scale go slightly past 1 before it settles.
         */
        private const val GESTURE_SURFACE_VIEW_FADE_TENSION = 1.1f
    }

    fun getCardView(): View? {
        return cardView
    }

    fun getMenuView(): View? {
        return menuView
    }

    fun getMenuController(): ContextMenuController? {
        return menuController
    }
}
