/*
 * Sizes an AspectRatioFrameLayout to exactly its clamped aspect ratio. One side comes from the
 * incoming spec when that spec is EXACTLY. Otherwise it comes from a first super measure. The
 * other side is derived from it, both are capped by the view's max width and height, and super
 * measure runs a final time with EXACTLY specs.
 */
package com.twitter.media.ui.image;

import android.view.View.MeasureSpec;

public class ExactAspectRatioMeasurer implements AspectRatioFrameLayout.MeasureStrategy {
    @Override
    public void measure(
            AspectRatioFrameLayout view,
            AspectRatioFrameLayout.MeasureCallback<Integer, Integer> superOnMeasure,
            int widthMeasureSpec,
            int heightMeasureSpec,
            AspectRatioFrameLayout.DominantMeasurement dominateMeasurement) {
        final float aspectRatio = view.getClampedAspectRatio();
        final int maxWidth = view.getMaxWidth();
        final int maxHeight = view.getMaxHeight();
        final int paddingWidth =
                view.getPaddingLeft() + view.getPaddingRight();
        final int paddingHeight =
                view.getPaddingBottom() + view.getPaddingTop();

        int width;
        int height;
        // With HEIGHT dominant the width is read and the height derived from it. For example, an
        // EXACTLY 420 width, 20 px padding on each side and ratio 2.0 give a 380x190 content area.
        if (dominateMeasurement == AspectRatioFrameLayout.DominantMeasurement.HEIGHT) {
            int measuredWidth;
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                // Ask the width of the view:
                superOnMeasure.call(widthMeasureSpec, heightMeasureSpec);
                // The preliminary super measure is what fills getMeasuredWidth, so it must run
                // before this read.
                measuredWidth = view.getMeasuredWidth();
            }
            width = measuredWidth - paddingWidth;
            height = (int) (width / aspectRatio);
        } else {
            int measuredHeight;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            } else {
                // Ask the height of the view:
                superOnMeasure.call(widthMeasureSpec, heightMeasureSpec);
                measuredHeight = view.getMeasuredHeight();
            }
            height = measuredHeight - paddingHeight;
            width = (int) (height * aspectRatio);
        }

        // Check against maximum width/height:
        if (maxWidth > 0 && maxWidth < width) {
            // The width cap goes first and recomputes height; the height cap below may then shrink
            // the width again, and both shrink steps keep each side within its max.
            width = maxWidth;
            height = (int) (maxWidth / aspectRatio);
        }
        if (maxHeight > 0 && maxHeight < height) {
            height = maxHeight;
            width = (int) (maxHeight * aspectRatio);
        }
        // Padding is removed before the ratio math and added back here, so the ratio applies to
        // the content area only.
        width += paddingWidth;
        height += paddingHeight;
        superOnMeasure.call(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
