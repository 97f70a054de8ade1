/*
 * Pairs a decoded bitmap with the media file reference it came from.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapResult extends BaseResult {
    public final Bitmap bitmap;

    BitmapResult(MediaFileRef assetFile, Bitmap bitmap) {
        super(assetFile);
        this.bitmap = bitmap;
    }
}
