package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class AspectRatioMeasurer {

    /**
     * {@code MeasureSpecPair} is a pair of width and height measure specs
     * to be used for measuring a view.
     */
    public static class MeasureSpecPair {
        public int widthMeasureSpec;
        public int heightMeasureSpec;
    }

    /**
     * Zero or WRAP_CONTENT counts as auto-sized, so that dimension is derived from the ratio.
     */
    private static boolean isAutoSize(int size) {
        return size == 0 || size == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Applies an aspect ratio to the auto-sized dimension of a view.
     *
     * @param measureSpecsOut The measure specs that will get updated.
     * @param aspectRatio The aspect ratio to be applied.
     * @param layoutParams The layout params for the View to be measured.
     * @param horizontalOffset The horizontal offset excluded from the ratio.
     * @param verticalOffset The vertical offset excluded from the ratio.
     */
    static public void applyAspectRatio(MeasureSpecPair measureSpecsOut, final float aspectRatio,
                                        ViewGroup.LayoutParams layoutParams, int horizontalOffset, int verticalOffset) {
        // A non-positive ratio or null params leave the specs untouched. Height wins when both
        // dimensions are auto-sized, and the width spec then stays unchanged.
        if (!(aspectRatio <= 0) && layoutParams != null) {
            if (isAutoSize(layoutParams.height)) {
                // Height follows from the width and the aspect ratio.
                int availableWidth = View.MeasureSpec.getSize(measureSpecsOut.widthMeasureSpec) - horizontalOffset;
                // Offsets are excluded from the ratio and then added back. For example, width 200,
                // horizontal offset 20, ratio 1.5 and vertical offset 10 give 180 / 1.5 + 10 =
                // 130.
                int expectedHeight = (int) (availableWidth / aspectRatio + verticalOffset);
                // resolveSize caps the height by an AT_MOST or EXACTLY parent spec, and the result
                // is forced to EXACTLY.
                int resolvedHeight = View.resolveSize(expectedHeight, measureSpecsOut.heightMeasureSpec);
                measureSpecsOut.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(resolvedHeight, View.MeasureSpec.EXACTLY);
            } else if (isAutoSize(layoutParams.width)) {
                // Width follows from the height and the aspect ratio.
                int availableHeight = View.MeasureSpec.getSize(measureSpecsOut.heightMeasureSpec) - verticalOffset;
                // Mirrors the height case: width = (height - vertical offset) * ratio + horizontal
                // offset, truncated.
                int expectedWidth = (int) (availableHeight * aspectRatio + horizontalOffset);
                int resolvedWidth = View.resolveSize(expectedWidth, measureSpecsOut.widthMeasureSpec);
                measureSpecsOut.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(resolvedWidth, View.MeasureSpec.EXACTLY);
            }
        }
    }
}
