package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapPool2 {
    /**
     * Delegates with a null hint.
     */
    public CloseableImageRef<Bitmap> obtainBitmap(int width, int height, Bitmap.Config bitmapConfig) {
        return obtainBitmapWithHint(width, height, bitmapConfig, null);
    }

    /**
     * The hint is ignored here; unless overridden, every request goes straight to createBitmap.
     */
    public CloseableImageRef<Bitmap> obtainBitmapWithHint(int width, int height, Bitmap.Config bitmapConfig, Object hint) {
        return createBitmap(width, height, bitmapConfig);
    }

    public abstract CloseableImageRef<Bitmap> createBitmap(int width, int height, Bitmap.Config bitmapConfig);
}
