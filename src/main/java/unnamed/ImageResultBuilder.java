/*
 * Collects the bitmaps and decoding settings for an animated image request, then produces an
 * ImageRef from them. Setters store clones of the references they receive, getters return further
 * clones, and build releases the builder's own references after the ImageRef is constructed. Every
 * holder of a CloseableReference closes the ones it received.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import java.util.List;

public class ImageResultBuilder {
    private List<CloseableReference<Bitmap>> bitmaps;
    private CloseableReference<Bitmap> primaryBitmap;
    private int sampleSize;
    private final AnimatedImageSource request;
    private BitmapTransform transform;

    ImageResultBuilder(final AnimatedImageSource request) {
        this.request = request;
    }

    public ImageRef build() {
        // The finally block runs even when the ImageRef constructor throws, so the builder's
        // references are released and nulled either way. A second build would see null bitmaps.
        try {
            return new ImageRef(this);
        }
        finally {
            CloseableReference.closeSafely(this.primaryBitmap);
            this.primaryBitmap = null;
            CloseableReference.closeSafely(this.bitmaps);
            this.bitmaps = null;
        }
    }

    public BitmapTransform getTransform() {
        return this.transform;
    }

    /**
     * Returns new references, or null. The caller owns them and must close them.
     */
    public List<CloseableReference<Bitmap>> getBitmaps() {
        return CloseableReference.<Bitmap>cloneOrNull(this.bitmaps);
    }

    public int getSampleSize() {
        return this.sampleSize;
    }

    public AnimatedImageSource getRequest() {
        return this.request;
    }

    public CloseableReference<Bitmap> getPrimaryBitmap() {
        return CloseableReference.<Bitmap>cloneOrNull(this.primaryBitmap);
    }

    public ImageResultBuilder setTransform(final BitmapTransform transform) {
        this.transform = transform;
        return this;
    }

    /**
     * The caller keeps ownership of the list it passes in. The builder holds its own clones, which
     * build releases.
     */
    public ImageResultBuilder setBitmaps(final List<CloseableReference<Bitmap>> list) {
        this.bitmaps = CloseableReference.<Bitmap>cloneOrNull(list);
        return this;
    }

    public ImageResultBuilder setSampleSize(final int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public ImageResultBuilder setPrimaryBitmap(final CloseableReference<Bitmap> bitmap) {
        this.primaryBitmap = CloseableReference.<Bitmap>cloneOrNull(bitmap);
        return this;
    }
}
