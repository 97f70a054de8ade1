/*
 * Decodes an encoded image into a bitmap reference, with a pixel config, a region and optionally a
 * sample size and color space. Callers must close the returned CloseableReference to release the
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import com.facebook.common.references.CloseableReference;

public interface BitmapDecoder2
{
    CloseableReference<Bitmap> decodeSampled(final EncodedImageInfo encodedImage, final Bitmap.Config config, final Rect region, final int sampleSize);
    
    CloseableReference<Bitmap> decodeSampledWithColorSpace(final EncodedImageInfo encodedImage, final Bitmap.Config config, final Rect region, final int sampleSize, final ColorSpace colorSpace);
    
    CloseableReference<Bitmap> decodeWithColorSpace(final EncodedImageInfo encodedImage, final Bitmap.Config config, final Rect region, final ColorSpace colorSpace);
}
