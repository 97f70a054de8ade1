/*
 * Converts between Dimensions and Android sizes: a Rect anchored at the origin, a bitmap's pixel
 * size, and a view's size with or without padding.
 */
package unnamed;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import android.graphics.Rect;
import android.view.View;

/**
 * Utility methods for computing view and bitmap sizes.
 */
public final class ViewSizes {

    @NonNull
    public static Rect toRect(@NonNull Dimensions dims) {
        return new Rect(0, 0, dims.width, dims.height);
    }

    @NonNull
    public static Dimensions fromBitmap(@NonNull Bitmap bitmap) {
        return new Dimensions(bitmap.getWidth(), bitmap.getHeight());
    }

    @NonNull
    public static Dimensions fromView(@NonNull View view, boolean withPadding) {
        // withPadding true returns the full size; false subtracts the padding. For example, width
        // 100 with left padding 8 and right padding 12 gives 80. Before layout the size is 0, so
        // the result can be negative, such as -20.
        final int width = withPadding ? view.getWidth() :
                view.getWidth() - (view.getPaddingLeft() + view.getPaddingRight());
        final int height = withPadding ? view.getHeight() :
                view.getHeight() - (view.getPaddingTop() + view.getPaddingBottom());
        return new Dimensions(width, height);
    }
}
