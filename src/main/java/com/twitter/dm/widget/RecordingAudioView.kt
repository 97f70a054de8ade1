/*
 * Drives a MotionLayout status strip for voice messages through three displays: a seconds
 * countdown while recording, a release-to-send prompt, and elapsed playback time. Each show method
 * sets the time label, then passes its colors, label, alpha and icon through updateStatus.
 * Countdown and release reset the transition progress to 0 and keep the pulsing animators running;
 * playback stops them and moves to the end of the transition. Child views come from a layout
 * inflated in init and are looked up lazily. Icons, colors and strings are resolved once, during
 * construction.
 */
package com.twitter.dm.widget

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import java.util.concurrent.TimeUnit
import unnamed.ActionStringIds
import unnamed.ColorIds2
import unnamed.ColorRes
import unnamed.ColorResolver2
import unnamed.ConstraintSetIds
import unnamed.DrawableIds
import unnamed.FontCompat
import unnamed.LayoutIds
import unnamed.RelativeTimeFormatter
import unnamed.ResourceIds38
import unnamed.ViewTagIds

class RecordingAudioView constructor(
    context: Context,
    attrs: AttributeSet?
) : MotionLayout(context, attrs) {
    /**
     * Resolved on first access, which has to come after init has inflated the layout so the id
     * exists inside this view.
     */
    private val statusIconView by lazy { findViewById<ImageView>(ViewTagIds.statusIcon) }
    private val timeRemainingView by lazy { findViewById<TextView>(ViewTagIds.timeRemaining) }

    private val statusTextView by lazy { findViewById<TextView>(ViewTagIds.statusText) }
    private val statusContainerView by lazy { findViewById<ViewGroup>(ViewTagIds.statusContainer) }
    private val cancelButtonView by lazy { findViewById<Button>(ViewTagIds.cancelButton) }

    private val statusIconAnimator: ObjectAnimator =
        AnimatorInflater.loadAnimator(context, DrawableIds.drawableId) as ObjectAnimator

    /**
     * The !! makes construction throw if the drawable cannot be resolved.
     */
    private val recordingIcon: Drawable = FontCompat.getDrawable(
        resources,
        ActionStringIds.recordingIcon,
        context.theme
    )!!
    private val playIcon: Drawable = FontCompat.getDrawable(
        resources,
        ActionStringIds.playIcon,
        context.theme
    )!!
    private val releaseIcon: Drawable = FontCompat.getDrawable(
        resources,
        ActionStringIds.releaseIcon,
        context.theme
    )!!

    private val recordingTint: Int =
        ColorResolver2.resolve(
            context,
            ColorRes.recording
        )
    private val iconColor: Int =
        FontCompat.getColor(resources, ColorIds2.iconColor, context.theme)

    private val timeTextColor: Int =
        FontCompat.getColor(resources, ColorIds2.timeTextColor, context.theme)

    private val releaseTint: Int =
        FontCompat.getColor(resources, ColorIds2.releaseTint, context.theme)

    private val secondsRemainingFormat: String = resources.getString(
        ResourceIds38.secondsRemainingFormat
    )

    private val recordingLabel: String = resources.getString(
        ResourceIds38.recordingLabel
    )

    private val playLabel: String = resources.getString(
        ResourceIds38.playLabel
    )

    private val pauseLabel: String = resources.getString(
        ResourceIds38.pauseLabel
    )

    private val releaseToSendLabel: String = resources.getString(
        ResourceIds38.releaseToSendLabel
    )

    private val statusIcon: ImageView
        get() = statusIconView

    val statusContainer: ViewGroup
        get() = statusContainerView

    private val statusText: TextView
        get() = statusTextView

    val cancelButton: Button
        get() = cancelButtonView

    private val timeRemaining: TextView
        get() = timeRemainingView

    /**
     * Assigned in init because it animates statusText, which exists only after the layout is
     * inflated.
     */
    private val statusTextAnimator: ObjectAnimator

    private fun updateStatus(
        statusContainerColor: Int,
        statusContainerAlpha: Int?,
        statusText: String,
        statusTextAlpha: Float,
        textColor: Int,
        icon: Drawable,
        iconTintColor: Int
    ) {
        // A null container alpha means full opacity (255); showRelease passes 51, which is 20% of
        // 255.
        statusContainer.background.setTint(statusContainerColor)
        statusContainer.background.setAlpha(statusContainerAlpha ?: 255)
        this.statusText.setTextColor(textColor)
        this.statusText.text = statusText
        this.statusText.alpha = statusTextAlpha

        this.statusIcon.setImageDrawable(icon)
        // The icon's content description mirrors the label, so the icon reports the same status as
        // the text.
        this.statusIcon.contentDescription = statusText
        // SRC_ATOP paints the tint over the icon's opaque pixels only, keeping its shape.
        this.statusIcon.drawable.colorFilter = PorterDuffColorFilter(iconTintColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun setTimeRemainingText(text: String, color: Int) {
        this.timeRemaining.text = text
        this.timeRemaining.setTextColor(color)
    }

    private fun startAnimators() {
        statusIconAnimator.start()
        statusTextAnimator.start()
    }

    private fun stopAnimators() {
        statusIconAnimator.cancel()
        statusTextAnimator.cancel()
    }

    init {
        // Inflation must come first, because the lazy view lookups, the icon tint and both
        // animator targets below all need the inflated children.
        LayoutInflater.from(context).inflate(LayoutIds.recordingAudio, this, true)

        statusIcon.drawable.colorFilter =
            PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        statusIconAnimator.setTarget(statusIcon)

        // Pulses the status text between half and full opacity, 500 ms each way, reversing until
        // cancelled.
        statusTextAnimator = ObjectAnimator.ofFloat(statusText, "alpha", 0.5f, 1f).apply {
            target = statusText
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // The starting constraints and transition are set here so that setProgress(0f) and
        // transitionToEnd in the show methods move between known states.
        loadLayoutDescription(ConstraintSetIds.start)
        setTransition(ViewTagIds.transitionSet)

        // Hide the status text when it wraps onto more than one line
        statusText.viewTreeObserver.addOnGlobalLayoutListener {
            // A null layout, before the text has been laid out, counts as one line and keeps the
            // text visible.
            val numLines = statusText.layout?.lineCount ?: 1
            statusText.visibility = if (numLines > 1) View.GONE else View.VISIBLE
        }
    }

    fun showPlayback(isPlaying: Boolean, elapsedSecs: Long) {
        // Example: 5 seconds becomes 5000 ms before formatting.
        val elapsedMillis = TimeUnit.SECONDS.toMillis(elapsedSecs)
        val elapsedString = RelativeTimeFormatter.formatPlaybackTime(elapsedMillis)
        setTimeRemainingText(elapsedString, color = timeTextColor)
        // Both branches show the play label in the time color; while playing, the label is fully
        // transparent beside the play icon, and when paused it sits at 0.75 alpha beside the
        // recording icon.
        if (isPlaying) {
            updateStatus(
                statusContainerColor = iconColor,
                statusContainerAlpha = null,
                statusText = playLabel,
                statusTextAlpha = 0f,
                textColor = timeTextColor,
                icon = playIcon,
                iconTintColor = timeTextColor
            )
        } else {
            updateStatus(
                statusContainerColor = iconColor,
                statusContainerAlpha = null,
                statusText = playLabel,
                statusTextAlpha = 0.75f,
                textColor = timeTextColor,
                icon = recordingIcon,
                iconTintColor = timeTextColor
            )
        }
        // Playback is a still display, so any pulse left running from recording is cancelled
        // before moving to the end of the transition.
        if (statusIconAnimator.isRunning || statusTextAnimator.isRunning) {
            stopAnimators()
        }
        transitionToEnd()
    }

    fun showCountdown(secsLeft: Long) {
        // Progress 0 returns the layout to the start state in case showPlayback left it at the
        // end.
        setProgress(0f)

        statusContainer.setOnClickListener(null)
        val secsLeftString = String.format(secondsRemainingFormat, secsLeft)
        setTimeRemainingText(secsLeftString, color = iconColor)
        updateStatus(
            statusContainerColor = recordingTint,
            statusContainerAlpha = null,
            statusText = recordingLabel,
            statusTextAlpha = 1f,
            textColor = iconColor,
            icon = releaseIcon,
            iconTintColor = iconColor
        )

        // Animators start unless both are already running, so repeated countdown ticks do not
        // restart a pulse that is in progress.
        if (!(statusIconAnimator.isRunning && statusTextAnimator.isRunning)) {
            startAnimators()
        }
    }

    fun showRelease() {
        setProgress(0f)

        statusContainer.setOnClickListener(null)
        // The time slot shows the release prompt instead of a number, drawn in the release tint.
        setTimeRemainingText(releaseToSendLabel, releaseTint)
        updateStatus(
            statusContainerColor = releaseTint,
            statusContainerAlpha = 51,
            statusText = recordingLabel,
            statusTextAlpha = 0.5f,
            textColor = releaseTint,
            icon = releaseIcon,
            iconTintColor = iconColor
        )

        if (!(statusIconAnimator.isRunning && statusTextAnimator.isRunning)) {
            startAnimators()
        }
    }

    companion object
}
