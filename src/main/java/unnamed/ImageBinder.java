/*
 * Shows an image in an ImageView: a non-empty url is passed to the loader, and otherwise a
 * placeholder drawable is built and passed to the loader instead. The placeholder's size comes
 * from a dimension resource and its color from an index.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageBinder {

    public static Drawable loadPlaceholder(Resources resources, int size, String seed, long overlayBit) {
        return ColorHelper.createPlaceholderDrawable(resources, size, seed, ColorHelper.colorForIndex(overlayBit));
    }

    public static void bindImage(Context context, ImageUrlLoader imageUrlLoader, ImageView imageView, String url, String placeholderSeed, long placeholderIndex) {
        if (StringUtils2.isNotEmpty(url)) {
            imageUrlLoader.loadUrl(context, url, imageView);
        } else {
            Resources resources = context.getResources();
            int placeholderSize = resources.getDimensionPixelSize(DimenIds.placeholder_image_size);
            // The index is shifted by one before the color is picked, so placeholderIndex 0 uses
            // ColorHelper.colorForIndex(1).
            Drawable placeholderDrawable = loadPlaceholder(resources, placeholderSize, placeholderSeed, placeholderIndex + 1);
            imageUrlLoader.loadDrawable(context, placeholderDrawable, imageView);
        }
    }
}
