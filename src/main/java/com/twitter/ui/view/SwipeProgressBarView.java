/*
 * Draws an indeterminate progress animation inside the rectangle held in bounds. The rectangle's
 * width comes from measuring, and its top and height come from setProgressTop and the bar height
 * dimension. beginSwipe and endSwipe only record times and flip the animating flag. onDraw works
 * out every frame from the elapsed animation clock and keeps asking for the next frame while
 * running. After endSwipe it plays a further one-second finishing phase before going idle.
 */
package com.twitter.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import unnamed.DimenIdentifier;
import unnamed.InterpolatorFactory;

/**
 * Progress bar that cycles through four colors with growing circles.
 */
public class SwipeProgressBarView extends View {
    /**
     * Shared by every instance; maps a linear 0 to 1 fraction to the eased value used for circle
     * scales and the finishing radius.
     */
    private static final Interpolator interpolator = InterpolatorFactory.create();
    private final Paint paint = new Paint();
    private final RectF layerBounds = new RectF();
    /**
     * Drawing area: left stays 0, right follows the measured width, and top and bottom come from
     * setProgressTop or default to 0 and barHeight in onMeasure.
     */
    private final Rect bounds = new Rect();
    private float progress;
    /**
     * A stopTime above 0 means the finishing phase is pending; onDraw resets it to 0 when that
     * phase ends.
     */
    private long startTime;
    private long stopTime;
    private boolean animating;
    private int firstColor;
    private int secondColor;
    private int thirdColor;
    private int fourthColor;
    private int barHeight;

    public SwipeProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults(context);
    }

    /**
     * The circle has radius cx at the translated origin and is then scaled, so its on-screen
     * radius is cx times the interpolated scale, centered on (cx, cy). Save and restore keep the
     * translate and scale out of later drawing.
     */
    private void drawSegment(Canvas canvas, float cx, float cy, int color, float scale) {
        paint.setColor(color);
        canvas.save();
        canvas.translate(cx, cy);
        float interpolatedScale = interpolator.getInterpolation(scale);
        canvas.scale(interpolatedScale, interpolatedScale);
        canvas.drawCircle(0, 0, cx, paint);
        canvas.restore();
    }

    private void drawProgressCircle(Canvas canvas, int halfWidth, int halfHeight) {
        paint.setColor(firstColor);
        canvas.drawCircle(halfWidth, halfHeight, halfWidth * progress, paint);
    }

    /**
     * Defaults are black at decreasing alpha, from most to least opaque.
     */
    private void initDefaults(Context context) {
        firstColor = 0xB3000000;
        secondColor = 0x80000000;
        thirdColor = 0x4D000000;
        fourthColor = 0x1A000000;
        barHeight = context.getResources().getDimensionPixelSize(DimenIdentifier.swipe_progress_bar_height);
    }

    /**
     * Sets the colors for the swipe progress bar.
     * @param firstColor first color in the animation sequence
     * @param secondColor second color in the animation sequence
     * @param thirdColor third color in the animation sequence
     * @param fourthColor fourth color in the animation sequence
     */
    public void setColors(int firstColor, int secondColor, int thirdColor, int fourthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
    }

    /**
     * Start the swipe progress bar in an indefinite animating state.
     */
    public void beginSwipe() {
        // The guard stops a repeated call while running from restarting the cycle at a new
        // startTime.
        if (!animating) {
            progress = 0;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            animating = true;
            postInvalidate();
        }
    }

    /**
     * Ends the indefinite swipe progress bar.
     */
    public void endSwipe() {
        if (animating) {
            progress = 0;
            // stopTime starts the one-second finishing phase that onDraw plays before going idle.
            stopTime = AnimationUtils.currentAnimationTimeMillis();
            animating = false;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = bounds.width();
        int height = bounds.height();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int saveCount = canvas.save();
        canvas.clipRect(bounds);

        if (!animating && stopTime <= 0) {
            // Neither running nor finishing: only the progress circle is drawn
            if (progress > 0 && progress <= 1.0) {
                drawProgressCircle(canvas, halfWidth, halfHeight);
            }
        } else {
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            int duration = 2000;
            // Each cycle lasts 2000 ms: percentComplete runs from 0 to just under 100, and
            // frameNumber counts completed cycles. For example, 2500 ms after start gives offset
            // 500, frameNumber 1 and percentComplete 25.
            long currentTimeOffset = (currentTime - startTime) % duration;
            long frameNumber = (currentTime - startTime) / duration;
            float percentComplete = currentTimeOffset / 20f;
            boolean setLayer = true;

            if (!animating) {
                if (currentTime - stopTime >= 1000) {
                    // Animation completed
                    stopTime = 0;
                    // Returns without requesting another frame, so the view stays idle until
                    // beginSwipe.
                    return;
                }
                long duringContractionOffset = (currentTime - stopTime) % 1000;
                // Fraction of the finishing phase, 0 to just under 1. For example, 500 ms after
                // endSwipe gives 0.5, and the radius is the interpolated 0.5 times halfWidth.
                float halfPercentComplete = duringContractionOffset / 10f / 100f;
                float nextRadius = interpolator.getInterpolation(halfPercentComplete) * halfWidth;

                // Transparent layer over the growing center area while finishing
                layerBounds.set(halfWidth - nextRadius, 0, halfWidth + nextRadius, height);
                // Everything drawn until the next restore goes into an offscreen layer limited to
                // a band nextRadius either side of the center, composited with alpha 0.
                canvas.saveLayerAlpha(layerBounds, 0, 0);
            } else {
                setLayer = false;
            }

            // The first cycle uses firstColor throughout. Later cycles switch by quarter, so each
            // quarter's background matches the circle that has just reached full size.
            if (frameNumber == 0) {
                canvas.drawColor(firstColor);
            } else if (percentComplete >= 0 && percentComplete < 25) {
                canvas.drawColor(fourthColor);
            } else if (percentComplete >= 25 && percentComplete < 50) {
                canvas.drawColor(firstColor);
            } else if (percentComplete >= 50 && percentComplete < 75) {
                canvas.drawColor(secondColor);
            } else {
                canvas.drawColor(thirdColor);
            }

            // Each circle grows from scale 0 to 1 over 50 points, and circles start 25 points
            // apart. firstColor's circle starts at 75 and ends at 25 of the next cycle, so it is
            // drawn in two pieces: 0.5 to 1 here, and 0 to 0.5 in the last block.
            if (percentComplete >= 0 && percentComplete <= 25) {
                drawSegment(canvas, halfWidth, halfHeight, firstColor, (25f + percentComplete) * 2f / 100f);
            }

            if (percentComplete >= 0 && percentComplete <= 50) {
                drawSegment(canvas, halfWidth, halfHeight, secondColor, percentComplete * 2f / 100f);
            }

            if (percentComplete >= 25 && percentComplete <= 75) {
                drawSegment(canvas, halfWidth, halfHeight, thirdColor, (percentComplete - 25f) * 2f / 100f);
            }

            if (percentComplete >= 50 && percentComplete <= 100) {
                drawSegment(canvas, halfWidth, halfHeight, fourthColor, (percentComplete - 50f) * 2f / 100f);
            }

            if (percentComplete >= 75 && percentComplete <= 100) {
                drawSegment(canvas, halfWidth, halfHeight, firstColor, (percentComplete - 75f) * 2f / 100f);
            }

            // Only in the finishing phase: restoring to saveCount drops the layer, then the
            // progress circle is drawn on a fresh clipped save, outside the alpha-0 layer.
            if (progress > 0 && setLayer) {
                canvas.restoreToCount(saveCount);
                saveCount = canvas.save();
                canvas.clipRect(bounds);
                drawProgressCircle(canvas, halfWidth, halfHeight);
            }

            // Keep animating
            ViewCompat.postInvalidateOnAnimation(this);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width comes from measuring; the vertical band is set here only when
        // setProgressTop has not set one.
        bounds.right = getMeasuredWidth();
        if (bounds.bottom == 0 && bounds.top == 0) {
            bounds.bottom = barHeight;
        }
    }

    public void setColorScheme(int[] colors) {
        // Arrays of any length other than four are ignored; a null array throws.
        if (colors.length == 4) {
            setColors(colors[0], colors[1], colors[2], colors[3]);
        }
    }

    public void setProgressTop(int progressTop) {
        bounds.top = progressTop;
        // The height always stays barHeight; invalidate, unlike postInvalidate, must be called on
        // the UI thread.
        bounds.bottom = progressTop + barHeight;
        invalidate();
    }
}
