/*
 * Draws translucent circles behind the other children of a frame and pulses them at random to
 * suggest voice activity. setupCircles rebuilds the circles for a config and startPulse schedules
 * the first pulse. Each pulse expands a subset of circles, then reposts itself every 500 ms until
 * stopPulse removes the callback.
 */
package com.twitter.dm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import unnamed.FontCompat
import unnamed.RandomSource
import unnamed.RandomUtils
import unnamed.VoiceAvatarConfig
import unnamed.asSequence

class VoiceAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var config: VoiceAvatarConfig = VoiceAvatarConfig()

    private val pulseRunnable = Runnable { animateCircles(RandomSource.nextFloat()) }

    private val interpolator = PathInterpolator(0.42f, 0.0f, 1.0f, 1.0f)

    private var animating = false

    fun startPulse(delayMillis: Long) {
        if (!animating) {
            // The flag turns true only once a pulse has actually run, so it blocks new scheduling
            // only after the loop has started.
            postDelayed(pulseRunnable, delayMillis)
        }
    }

    fun stopPulse(animate: Boolean) {
        // handler is null while the view is detached, and then nothing is removed. Passing false
        // leaves scale animations already in flight to finish on their own.
        handler?.removeCallbacks(pulseRunnable)
        if (animate) {
            for (child in asSequence()) {
                child.animate().cancel()
                child.scaleX = 1.0f
                child.scaleY = 1.0f
            }
        }

        animating = false
    }

    fun setupCircles(config: VoiceAvatarConfig) {
        // The TAG lookup makes sure circles are rebuilt if they were removed, even when the config
        // is unchanged.
        if (this.config == config && findViewWithTag<View>(TAG) != null) {
            return
        }
        this.config = config
        stopPulse(true)

        // Remove circle views
        for (child in asSequence()) {
            if (child.tag == TAG) {
                removeView(child)
            }
        }

        // Set avatar circle
        val circleDrawable =
            FontCompat.getDrawable(
                resources,
                config.circleDrawableRes,
                context.theme
            )!!


        // Add circle views
        val childAlpha = config.circleOpacity / config.numCircles
        // Inserting at index 0 keeps the circles below the other children and places them at child
        // indices 0 to numCircles - 1, which animateCircles relies on through getChildAt. All
        // circles share one drawable instance.
        for (circle in 0 until config.numCircles) {
            val imageView = View(context)
            imageView.background = circleDrawable
            // Example: an opacity of 0.6 split over 3 circles gives each circle 0.2.
            imageView.alpha = childAlpha
            imageView.tag = TAG
            addView(imageView, 0)
        }
    }

    private fun animateCircles(normalizedVolume: Float) {
        animating = true

        /*
         * Implement wave effect by setting the frequency of animation per circle to cycle between 1..maxFrequency.
         * Also, apply an offset to the frequencies to provide visual variety.
         */
        val maxFrequency = RandomUtils.clampInt(
            RandomSource.nextIntUntil(TOTAL_NUM_CIRCLES) + 1,
            1,
            TOTAL_NUM_CIRCLES
        )
        val frequencyOffset = RandomSource.nextIntUntil(maxFrequency) + 1

        for (circleNo in 0 until config.numCircles) {
            // Only circles where circleNo + frequencyOffset is a multiple of maxFrequency animate
            // in this pulse; for example, maxFrequency 2 with offset 1 picks circles 1 and 3,
            // while maxFrequency 1 picks every circle.
            if ((circleNo + frequencyOffset) % maxFrequency != 0) {
                continue
            }

            val scale =
                if (normalizedVolume > 0) interpolateScale(
                    normalizedVolume,
                    config
                ) else 1.0f
            val circle = getChildAt(circleNo)
            // Scales only grow: a circle already at or beyond the target, including the scale of 1
            // used for silent input, is left alone so that a larger expansion in progress is not
            // cut short.
            if (scale <= circle.scaleX) {
                continue
            }

            circle.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator)
                .setDuration(config.expandDuration)
                .withEndAction {
                    circle.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(interpolator)
                        .setDuration(config.shrinkDuration)
                        .start()
                }
                .start()
        }

        postDelayed(pulseRunnable, 500L)
    }

    companion object {

        private const val TAG = "avatar_circle"

        // For wave effect
        private const val TOTAL_NUM_CIRCLES = 4

        private fun interpolateScale(volume: Float, config: VoiceAvatarConfig): Float {
            // Add randomness to the volume to provide some visual variety
            val randomVolume = (volume + RandomSource.nextFloat() * config.circleRandomNoise) / (1f + config.circleRandomNoise)
            // Add randomness again
            val v = (1f - config.circleRandomProportion) * randomVolume + config.circleRandomProportion * RandomSource.nextFloat()
            // Example: volume 0.5 with zero noise and zero random proportion gives v = 0.5, and
            // with min 0.1 and max 0.5 the scale is 1 + 0.1 + 0.5 times 0.4 = 1.3.
            return 1f + config.circleMinScale + v * (config.circleMaxScale - config.circleMinScale)
        }
    }

}
