package com.twitter.media.ui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that sizes itself to an aspect ratio (width over height of its content area), within an
 * optional maximum width and height. With no ratio set (0) it measures as a plain frame.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    /** Which side the measurers keep from the incoming specs; the other is derived from the ratio. */
    public enum DominantMeasurement {
        /** The width is kept and the height derived. */
        HEIGHT,
        /** The height is kept and the width derived. */
        WIDTH
    }

    /** Measures the frame for its ratio, calling the frame's own (super) measure through the callback. */
    public interface MeasureStrategy {
        void measure(
                AspectRatioFrameLayout view,
                MeasureCallback<Integer, Integer> superOnMeasure,
                int widthMeasureSpec,
                int heightMeasureSpec,
                DominantMeasurement dominateMeasurement);
    }

    /** Takes the width and height specs to measure with. */
    public interface MeasureCallback<W, H> {
        void call(W width, H height);
    }

    private float aspectRatio;
    private int maxWidth;
    private int maxHeight;
    /** 0 measures exactly to the ratio; any other mode first tries the fallback measurer's fit. */
    private int scaleMode;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    /** The ratio the measurers use: the set ratio, or square when none that can be used is set. */
    public float getClampedAspectRatio() {
        return aspectRatio > 0 && !Float.isInfinite(aspectRatio) ? aspectRatio : 1f;
    }

    /** A maximum of 0 or less means no limit. */
    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }

    public void setScaleMode(int scaleMode) {
        if (this.scaleMode != scaleMode) {
            this.scaleMode = scaleMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The width leads unless only the height is fixed.
        DominantMeasurement dominant =
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                        && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                        ? DominantMeasurement.WIDTH
                        : DominantMeasurement.HEIGHT;
        MeasureStrategy strategy =
                scaleMode == 0 ? new ExactAspectRatioMeasurer() : FallbackAspectRatioMeasurer.create();
        strategy.measure(this, (width, height) -> super.onMeasure(width, height),
                widthMeasureSpec, heightMeasureSpec, dominant);
    }
}
