/*
 * Fits the clamped aspect ratio inside the incoming spec size and the view's max bounds, then
 * measures once through super. The derived side gets an EXACTLY spec, while the driving side keeps
 * the parent's mode. If the sizes super actually measured differ from those requested, the
 * original specs go to the exact measurer, which measures again.
 */
package com.twitter.media.ui.image;

import android.view.View.MeasureSpec;

/**
 * A fallback implementation that ensures a specific aspect ratio is enforced within the restraints
 * of its bounds and padding.
 *
 * In the case where the aspect ratio cannot be enforced at the specified size, this will fall back
 * to a delegate.
 */
class FallbackAspectRatioMeasurer implements AspectRatioFrameLayout.MeasureStrategy {
    /**
     * Used only when the first measure pass does not produce the requested size.
     */
    final ExactAspectRatioMeasurer delegate;

    FallbackAspectRatioMeasurer(ExactAspectRatioMeasurer delegate) {
        this.delegate = delegate;
    }

    public static FallbackAspectRatioMeasurer create() {
        return new FallbackAspectRatioMeasurer(new ExactAspectRatioMeasurer());
    }

    /**
     * Compares just the sizes encoded in the specs with what super measured; the modes are
     * ignored.
     */
    private static boolean matchesMeasuredSize(AspectRatioFrameLayout view, int width, int height) {
        return view.getMeasuredWidth() == MeasureSpec.getSize(width)
                && view.getMeasuredHeight() == MeasureSpec.getSize(height);
    }

    @Override
    public void measure(
            AspectRatioFrameLayout view,
            AspectRatioFrameLayout.MeasureCallback<Integer, Integer> superOnMeasure,
            int widthMeasureSpec,
            int heightMeasureSpec,
            AspectRatioFrameLayout.DominantMeasurement dominateMeasurement) {
        final float aspectRatio = view.getClampedAspectRatio();
        final int paddingWidth =
                view.getPaddingLeft() + view.getPaddingRight();
        final int paddingHeight =
                view.getPaddingBottom() + view.getPaddingTop();
        final int maxWidth = view.getMaxWidth();
        final int maxHeight = view.getMaxHeight();
        int width;
        int height;
        int finalWidthMeasureSpec;
        int finalHeightMeasureSpec;
        if (dominateMeasurement == AspectRatioFrameLayout.DominantMeasurement.HEIGHT) {
            // Width is the spec size, capped by maxWidth when one is set above zero. Height
            // follows from the content width plus padding: width 500, padding 10+10 and ratio 1.5
            // give round(480/1.5)=320, plus vertical padding.
            width = maxWidth > 0 ? Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth)
                    : MeasureSpec.getSize(widthMeasureSpec);
            height = Math.round((width - paddingWidth) / aspectRatio) + paddingHeight;
            if (maxHeight <= 0 || height <= maxHeight) {
                finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                // A derived height over maxHeight is pinned to maxHeight, and the width is
                // recomputed from it so the ratio still holds.
                finalHeightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
                width = Math.round((maxHeight - paddingHeight) * aspectRatio) + paddingWidth;
            }
            // Width keeps the parent's original mode, so super may still choose another width; the
            // size check after measuring catches that.
            finalWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
        } else {
            // Mirror of the branch above, with height driving and width derived.
            height = maxHeight > 0 ? Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight)
                    : MeasureSpec.getSize(heightMeasureSpec);
            width = Math.round((height - paddingHeight) * aspectRatio) + paddingWidth;
            if (maxWidth <= 0 || width <= maxWidth) {
                finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else {
                finalWidthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                height = Math.round((maxWidth - paddingWidth) / aspectRatio) + paddingHeight;
            }
            finalHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));
        }
        superOnMeasure.call(finalWidthMeasureSpec, finalHeightMeasureSpec);

        // Check if our attempt was successful, otherwise fall to the delegate:
        if (!matchesMeasuredSize(view, finalWidthMeasureSpec, finalHeightMeasureSpec)) {
            // The delegate receives the original specs, not the adjusted ones, and measures from
            // scratch.
            delegate.measure(view,
                    superOnMeasure, widthMeasureSpec, heightMeasureSpec, dominateMeasurement);
        }
    }
}
