/*
 * Runs a share panel with two modes, sharing the whole broadcast or sharing at a timecode, and
 * lists playback-control actions. Each mode choice checks one button, unchecks the other and emits
 * the mode on optionSubject. Timecode mode then expands the scrub view, and broadcast mode
 * collapses it; each uses a height animation and an alpha fade ordered by two AnimatorSets. Action
 * rows are inflated from VideoPlaybackControls, either spread across the screen's shorter side or
 * packed at the start, and their clicks go out on actionSubject.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.min
import tv.periscope.android.ui.broadcast.timecode.view.TimecodeActionView
import tv.periscope.android.view.PsCheckButton

class ShareOptionsView(private val root: View) : BroadcastPlayer {
    private val scrubView: View = root.findViewById(ShareOptionsIds.scrub_view_container)
    private val timecodeOption: LinearLayout = root.findViewById(ShareOptionsIds.timecode_option)
    private val broadcastCheckButton: PsCheckButton = root.findViewById(ShareOptionsIds.broadcast_check_button)
    private val timecodeCheckButton: PsCheckButton = root.findViewById(ShareOptionsIds.timecode_check_button)
    private val shareActionsContainer: LinearLayout = root.findViewById(ShareOptionsIds.share_actions_container)
    private val timecodeCheckButtonContainer: View = root.findViewById(ShareOptionsIds.timecode_check_button_container)
    private val broadcastCheckButtonContainer: View = root.findViewById(ShareOptionsIds.broadcast_check_button_container)
    private val optionsDivider: View = root.findViewById(ShareOptionsIds.options_divider)
    private val shareBroadcastTitle: TextView = root.findViewById(ShareOptionsIds.share_broadcast_title)
    private val shareTimecodeTitle: TextView = root.findViewById(ShareOptionsIds.share_timecode_title)
    private val optionSubject: PublishSubject<BroadcastPlayer.BroadcastMode> = PublishSubject.create()
    private val actionSubject: PublishSubject<VideoPlaybackControls> = PublishSubject.create()
    private val fadeAnimator: ObjectAnimator by lazy { createFadeAnimator() }
    private val heightAnimator : ValueAnimator by lazy { createHeightAnimator() }
    /**
     * Height the height animator pins on the scrub view when it ends; 0 also makes the end
     * listener hide the view with GONE.
     */
    private var expandedHeight : Int = 0
    /**
     * The set started last, canceled before the next one starts so expand and collapse do not run
     * at once.
     */
    private var currentAnimator : Animator? = null

    private val edgeMargin: Int = root.resources.getDimensionPixelOffset(ShareOptionsDimens.edge_margin)
    private val actionSpacing: Int = root.resources.getDimensionPixelOffset(ShareOptionsDimens.action_spacing)
    /**
     * Opens the height first, then fades in, so content shows only once its space is there;
     * collapseSet uses the same two animator instances in the reverse order.
     */
    private val expandSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            play(heightAnimator).before(fadeAnimator)
        }
    }

    private val collapseSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            play(fadeAnimator).before(heightAnimator)
        }
    }

    /**
     * Binds clicks first, then selects broadcast mode, which emits BROADCAST before anyone can
     * subscribe and collapses the scrub view.
     */
    init {
        bindClicks()
        selectBroadcast()
    }

    private fun collapse() {
        animateCollapse()
    }

    // Spreads the action views evenly across the given width
    private fun layoutActionsSpaced(width: Int, views: List<View>) {
        val lp = shareActionsContainer.layoutParams as FrameLayout.LayoutParams
        // Example: width 720, three views and actionSpacing 40 give max 600 and margin 150; the
        // container's start padding plus three end margins make four equal gaps.
        val max = (width - (views.size * actionSpacing)).toFloat()
        val margin: Int = (max / (views.size + 1)).toInt()
        views.forEach {
            (it.layoutParams as LinearLayout.LayoutParams).apply {
                marginEnd = margin
                it.layoutParams = this
            }
        }

        shareActionsContainer.setPaddingRelative(
            margin,
            shareActionsContainer.paddingTop,
            shareActionsContainer.paddingEnd,
            shareActionsContainer.paddingBottom
        )

        lp.gravity = Gravity.CENTER_HORIZONTAL
        shareActionsContainer.layoutParams = lp
    }

    /**
     * Packed layout for when the actions would not fit spaced: edgeMargin before the first view
     * and after each one, aligned to the start.
     */
    private fun layoutActionsStart(views: List<View>) {

        val lp = shareActionsContainer.layoutParams as FrameLayout.LayoutParams
        views.forEach {
            (it.layoutParams as LinearLayout.LayoutParams).apply {
                marginEnd = edgeMargin
                it.layoutParams = this
            }
        }

        shareActionsContainer.setPaddingRelative(
            edgeMargin,
            shareActionsContainer.paddingTop,
            shareActionsContainer.paddingEnd,
            shareActionsContainer.paddingBottom
        )

        lp.gravity = Gravity.START
        shareActionsContainer.layoutParams = lp
    }

    private fun animateCollapse() {
        // A canceled ValueAnimator still fires onAnimationEnd, so the height listener first snaps
        // to the previous expandedHeight before the new targets are set.
        currentAnimator?.cancel()
        fadeOut()
        prepareCollapse()
        currentAnimator = collapseSet.apply { start() }
    }

    private fun animateExpand() {
        currentAnimator?.cancel()
        heightAnimator.cancel()
        fadeIn()
        prepareExpand()
        currentAnimator = expandSet.apply { start() }
    }

    private fun fadeIn() {
        fadeAnimator.cancel()
        // Starting from the current alpha lets an interrupted fade continue from where it stopped
        // rather than jumping.
        fadeAnimator.setFloatValues(scrubView.alpha, 1f)
    }

    private fun fadeOut() {
        fadeAnimator.cancel()
        fadeAnimator.setFloatValues(scrubView.alpha, 0f)
    }

    private fun prepareExpand() {
        heightAnimator.apply {
            cancel()
            // Zero specs mean UNSPECIFIED, so measuredHeight is the content's natural height, used
            // as the expand target.
            scrubView.measure(0, 0)
            setIntValues(scrubView.height, scrubView.measuredHeight)
            expandedHeight = scrubView.measuredHeight
        }
    }

    private fun prepareCollapse() {
        heightAnimator.cancel()
        // Starts from the current height so an interrupted expand shrinks from its present size.
        heightAnimator.setIntValues(scrubView.height, 0)
        expandedHeight = 0
    }

    /**
     * Runs even when timecode is already selected: it re-emits AT_TIMECODE and restarts the expand
     * from the current size.
     */
    private fun selectTimecode() {
        timecodeCheckButton.isChecked = true
        broadcastCheckButton.isChecked = false
        optionSubject.onNext(BroadcastPlayer.BroadcastMode.AT_TIMECODE)
        expand()
    }

    private fun selectBroadcast() {
        broadcastCheckButton.isChecked = true
        timecodeCheckButton.isChecked = false
        optionSubject.onNext(BroadcastPlayer.BroadcastMode.BROADCAST)
        collapse()
    }

    private fun expand() {
        animateExpand()
    }

    private fun createActionView(playbackControls: VideoPlaybackControls): View {
        // Inflated with attachToRoot false so the parent's layout params apply while setItems adds
        // the view itself.
        val view = LayoutInflater
                .from(root.context)
                .inflate(ShareOptionsLayouts.timecode_action_item, shareActionsContainer, false)
        val btn: TimecodeActionView = view.findViewById(TimecodeActionIds.timecode_action_view)
        btn.applyStyle(
                playbackControls.getIcon(),
                playbackControls.getHeight(),
                playbackControls.getWidth(),
                playbackControls.getVolume()
        )
        val desc: TextView = view.findViewById(ActionTitleIds.action_title)
        desc.text = playbackControls.getTitle(root.context)
        btn.setOnClickListener { actionSubject.onNext(playbackControls) }

        btn.contentDescription = desc.text
        view.contentDescription = desc.text
        return view
    }

    private fun bindClicks() {
        broadcastCheckButtonContainer.setOnClickListener { selectBroadcast() }
        timecodeCheckButtonContainer.setOnClickListener { selectTimecode() }
    }

    private fun createFadeAnimator(): ObjectAnimator {
        // The initial target of 0 is replaced through setFloatValues in fadeIn or fadeOut before
        // every start.
        return ObjectAnimator
            .ofPropertyValuesHolder(
              scrubView,
              PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
            )
            .apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }
    }

    private fun createHeightAnimator(): ValueAnimator {
        return ValueAnimator().apply {
            duration = 300
            addUpdateListener {
                // Each frame writes the animated height into the layout params and requests a
                // layout pass so the change shows.
                val value = it.animatedValue as Int
                scrubView.layoutParams.height = value
                scrubView.requestLayout();
            }
            addListener(object : AnimatorListenerAdapter() {
                // Fires on both finish and cancel, pinning the final height and hiding the view
                // when the target was 0.
                override fun onAnimationEnd(animation: Animator) {
                    scrubView.layoutParams.height = this@ShareOptionsView.expandedHeight
                    scrubView.requestLayout();
                    if(this@ShareOptionsView.expandedHeight == 0) {
                        scrubView.visibility = View.GONE
                    }
                }

                // Making it visible here lets a view hidden by an earlier collapse grow again.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    scrubView.visibility = View.VISIBLE
                }
            })
            interpolator = DecelerateInterpolator()
        }
    }

    override fun setStatus(status: String) {
        shareTimecodeTitle.text = shareTimecodeTitle.resources.getString(TimecodeStrings.share_at_timecode, status)
    }

    override fun getView(): View {
        return root
    }

    /**
     * Hides only the option rows and divider; the scrub view, mode and items stay as they are, and
     * play shows them again.
     */
    override fun release() {
        timecodeOption.visibility = View.GONE
        broadcastCheckButtonContainer.visibility = View.GONE
        optionsDivider.visibility = View.GONE
    }

    override fun setMuted(mute: Boolean) {
        shareBroadcastTitle.setText(if (mute) {ShareTitleStrings.share_broadcast_title_on} else {ShareTitleStrings.share_broadcast_title_off})
    }

    override fun getModeEvents(): Observable<BroadcastPlayer.BroadcastMode> {
        return optionSubject
    }

    /**
     * Rebuilds all rows on each call; an empty list leaves the container empty and skips layout.
     */
    override fun setItems(actionViews: List<VideoPlaybackControls>) {
        shareActionsContainer.removeAllViews()
        if (actionViews.isEmpty()) {
            return
        }
        val views = actionViews.map { createActionView(it) }
        views.forEach {shareActionsContainer.addView(it)}
        val point = DisplayUtils.getScreenSize(root.context)
        val min = min(point.x, point.y)
        // Packed when count*(actionSpacing+edgeMargin)+edgeMargin reaches the screen's shorter
        // side; for example, 5 items with spacing 40 and margin 16 give 296, below 720, so the
        // rows are spaced.
        if (actionViews.size * (actionSpacing + edgeMargin) + edgeMargin >= min) {
            layoutActionsStart(views)
        } else {
            layoutActionsSpaced(min, views)
        }
    }

    override fun setMode(option: BroadcastPlayer.BroadcastMode) {
        // Goes through the same path as a click, so setting the current mode again re-emits it and
        // restarts the animation.
        when (option) {
            BroadcastPlayer.BroadcastMode.BROADCAST -> { selectBroadcast() }
            BroadcastPlayer.BroadcastMode.AT_TIMECODE -> { selectTimecode() }
            else -> {
                // This should never occur
            }
        }
    }

    override fun seekTo(timestamp: Long) {
        val scrubberTime = DurationFormatter2.timeFormat(timestamp)
        shareTimecodeTitle.text = shareTimecodeTitle.resources.getString(TimecodeStrings.share_at_timecode, scrubberTime)
    }

    override fun getItemEvents(): Observable<VideoPlaybackControls> {
        return actionSubject
    }

    override fun play() {
        timecodeOption.visibility = View.VISIBLE
        broadcastCheckButtonContainer.visibility = View.VISIBLE
        optionsDivider.visibility = View.VISIBLE
    }

    companion object
}
