/*
 * Drives a seek-bar scrubber built from child views of the given root. It switches between
 * loading, error and control layouts by toggling visibility, and formats times into the three text
 * labels. Progress can be set at once, or stored as pending and later animated to over one second.
 * A direct set or a new pending value cancels any running animation. Each seek bar progress change
 * is pushed to the subject returned by getProgressEvents, and touch start and stop swap the thumb
 * drawable and the pill color.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import io.reactivex.subjects.PublishSubject
import tv.periscope.android.view.PsPillTextView

class ScrubberViewImpl(private val root: View) : ScrubberView {
    private val progressSubject: PublishSubject<Int> = PublishSubject.create()
    private val scrubBar: AppCompatSeekBar = root.findViewById(ViewIds3.scrub_bar)
    private val thumbnail: ImageView = root.findViewById(ViewIds3.thumbnail)
    private val currentScrubberTime: PsPillTextView = root.findViewById(ViewIds3.current_scrubber_time)
    private val scrubbingStartTime: TextView = root.findViewById(ViewIds3.scrubbing_start_time)
    private val scrubbingEndTime: TextView = root.findViewById(ViewIds3.scrubbing_end_time)
    private val progressBar: ProgressBar = root.findViewById(ResourceIds65.progress_bar)
    private val errorMessage: TextView = root.findViewById(ViewIds3.error_message)
    private val errorImage: ImageView = root.findViewById(ViewIds3.error_image)

    private val pressedThumb: Drawable = root.resources.getDrawable(DrawableIds4.seekbar_pressed)
    private val pressedPillColor: Int = root.resources.getColor(ColorRes2.pill_pressed)

    /**
     * This target is stored by setPendingProgress. It is consumed and cleared by
     * animateToPendingProgress, and cleared by cancelAnimation.
     */
    private var pendingProgress: Int? = null
    /**
     * Holds the animator that is currently moving the bar, or null, so that cancelAnimation can
     * stop it.
     */
    private var animator: ValueAnimator? = null

    private val thumbDrawable: Drawable = root.resources.getDrawable(DrawableIds4.thumb_timecode_seekbar)
    private val pillColor: Int = root.resources.getColor(ColorRes2.pill_default)

    init {
        // Progress runs on a 0 to 1000000 scale, so 500000 puts the thumb halfway.
        scrubBar.max = 1000000
        progressBar.indeterminateDrawable.setColorFilter(
                root.resources.getColor(ColorRes2.progress_tint),
                PorterDuff.Mode.MULTIPLY)

        attachSeekBarListener()
    }

    override fun setPendingProgress(progress: Int) {
        // Cancelling first stops an older animation from overwriting the bar after the new target
        // is stored.
        cancelAnimation()
        this.pendingProgress = progress
    }

    override fun setProgress(progress: Int) {
        // The running animation is stopped so its later updates cannot replace the value set here.
        cancelAnimation()
        scrubBar.progress = progress
    }

    override fun getProgressEvents(): io.reactivex.Observable<Int> {
        return progressSubject
    }

    override fun setCurrentPosition(time: Long) {
        currentScrubberTime.text = DurationFormatter2.timeFormat(time)
    }

    override fun setStartTime(time: Long) {
        scrubbingStartTime.text = DurationFormatter2.timeFormat(time)
    }

    override fun setEndTime(time: Long) {
        scrubbingEndTime.text = DurationFormatter2.timeFormat(time)
    }

    override fun isVisible(): Boolean {
        return root.visibility == View.VISIBLE
    }

    override fun showThumbnail(bitmap: Bitmap, index: Int) {}

    override fun setScrubberBarThumbnailCount(count: Int) {}

    override fun setMainThumbnail(bitmap: Bitmap?) {
        thumbnail.setImageBitmap(bitmap)
    }

    override fun showLoading() {
        // hideError makes the time labels visible, so the lines below hide them again while
        // loading.
        hideError()
        scrubBar.isEnabled = false
        thumbnail.visibility = View.INVISIBLE
        currentScrubberTime.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        scrubbingStartTime.visibility = View.INVISIBLE
        scrubbingEndTime.visibility = View.INVISIBLE
    }

    override fun showError() {
        // showControls enables the bar and shows the time labels. The last two lines then hide
        // those labels again, so the error appears alongside the usable bar.
        showControls()
        errorMessage.visibility = View.VISIBLE
        errorImage.visibility = View.VISIBLE
        scrubbingStartTime.visibility = View.INVISIBLE
        scrubbingEndTime.visibility = View.INVISIBLE
    }

    override fun showControls() {
        thumbnail.visibility = View.VISIBLE
        currentScrubberTime.visibility = View.VISIBLE
        scrubBar.isEnabled = true
        progressBar.visibility = View.GONE
        scrubbingStartTime.visibility = View.VISIBLE
        scrubbingEndTime.visibility = View.VISIBLE
    }

    /**
     * Besides hiding the error views, this makes the start and end labels visible. Callers that
     * want them hidden must reset them afterwards.
     */
    fun hideError() {
        errorMessage.visibility = View.GONE
        errorImage.visibility = View.GONE
        scrubbingStartTime.visibility = View.VISIBLE
        scrubbingEndTime.visibility = View.VISIBLE
    }

    override fun animateToPendingProgress() {
        // With no pending target this returns at once and leaves the animator field as it was.
        // Otherwise it animates from the current progress, for example from 200000 to 800000, over
        // 1000 ms with ease-in-out.
        animator = ValueAnimator.ofInt(scrubBar.progress, pendingProgress ?: return)

        animator?.apply {
            duration = 1_000
            interpolator = AccelerateDecelerateInterpolator()
            // Each step sets the bar's progress, which fires onProgressChanged and emits on
            // progressSubject.
            addUpdateListener { animation -> scrubBar.progress = animation.animatedValue as Int }
            start()
        }

        // Clearing the target means a second call with no new setPendingProgress does nothing.
        pendingProgress = null
    }

    private fun attachSeekBarListener() {
        scrubBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This emits for user drags and for programmatic or animated changes alike,
                // because fromUser is not checked.
                progressSubject.onNext(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The pressed thumb and pill color show while a touch drag is in progress.
                seekBar.thumb = pressedThumb
                currentScrubberTime.setPillColor(pressedPillColor)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The default thumb and pill color are restored when the drag ends.
                seekBar.thumb = thumbDrawable
                currentScrubberTime.setPillColor(pillColor)
            }
        })
    }

    private fun cancelAnimation() {
        // Dropping the pending target makes a later animateToPendingProgress return without
        // animating.
        pendingProgress = null

        animator?.cancel()
        animator = null
    }

    companion object
}
