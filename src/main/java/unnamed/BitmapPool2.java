/*
 * Base for bitmap sources that return bitmaps wrapped in CloseableReference, and both obtain
 * methods end in the subclass's createBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;

public abstract class BitmapPool2 {
    /**
     * Passes a null hint.
     */
    public CloseableReference<Bitmap> obtainBitmap(int width, int height, Bitmap.Config bitmapConfig) {
        return obtainBitmapWithHint(width, height, bitmapConfig, null);
    }

    /**
     * The hint is ignored here, so the call just creates the bitmap unless a subclass overrides
     * this.
     */
    public CloseableReference<Bitmap> obtainBitmapWithHint(int width, int height, Bitmap.Config bitmapConfig, Object hint) {
        return createBitmap(width, height, bitmapConfig);
    }

    public abstract CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config bitmapConfig);
}
