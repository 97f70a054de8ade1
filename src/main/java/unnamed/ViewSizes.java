package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Utility methods for computing view and bitmap sizes.
 */
public final class ViewSizes {

    @Nonnull
    public static Rect toRect(@Nonnull Dimensions dims) {
        return new Rect(0, 0, dims.width, dims.height);
    }

    @Nonnull
    public static Dimensions fromBitmap(@Nonnull Bitmap bitmap) {
        return Dimensions.of(bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * With withPadding true the full size is returned. Otherwise padding is removed: width 100
     * with padding 8 and 8 gives 84.
     */
    @Nonnull
    public static Dimensions fromView(@Nonnull View view, boolean withPadding) {
        final int width = withPadding ? view.getWidth() :
                view.getWidth() - (view.getPaddingLeft() + view.getPaddingRight());
        final int height = withPadding ? view.getHeight() :
                view.getHeight() - (view.getPaddingTop() + view.getPaddingBottom());
        return Dimensions.of(width, height);
    }
}
