package unnamed;

import android.graphics.Bitmap;

/**
 * A {@link DecodedImage} subtype that exposes its underlying {@link Bitmap}.
 */
public abstract class BitmapSource extends DecodedImage {
    /**
     * Returns the underlying {@link Bitmap}.
     */
    public abstract Bitmap loadBitmap();
}
