/*
 * Pairs an optional bitmap with a Size3: BitmapUtils.sizeOf for a bitmap, Size3.ZERO for a null
 * one, or a given size with no bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapResult {
    public final Bitmap bitmap;
    public final Size3 result;

    BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.result = (bitmap != null) ? BitmapUtils.sizeOf(bitmap) : Size3.ZERO;
    }

    BitmapResult(Size3 size) {
        this.bitmap = null;
        this.result = size;
    }
}
