package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Holds cloned bitmap references until build. The builder owns these clones and releases them
 * itself.
 */
public class ImageResultBuilder {
    private List<CloseableImageRef<Bitmap>> bitmaps;
    private CloseableImageRef<Bitmap> primaryBitmap;
    private int sampleSize;
    private final AnimatedImageSource request;
    private BitmapTransform transform;

    ImageResultBuilder(final AnimatedImageSource request) {
        this.request = request;
    }

    /**
     * The builder's own references are always released after building, even if the constructor
     * throws. ImageRef must take its own clones through the getters, and a second build finds no
     * bitmaps.
     */
    public ImageRef build() {
        try {
            return new ImageRef(this);
        }
        finally {
            CloseableImageRef.closeSafely(this.primaryBitmap);
            this.primaryBitmap = null;
            CloseableImageRef.closeAllSafely(this.bitmaps);
            this.bitmaps = null;
        }
    }

    public BitmapTransform getTransform() {
        return this.transform;
    }

    public List<CloseableImageRef<Bitmap>> getBitmaps() {
        return CloseableImageRef.<Bitmap>cloneListOrNull(this.bitmaps);
    }

    public int getSampleSize() {
        return this.sampleSize;
    }

    public AnimatedImageSource getRequest() {
        return this.request;
    }

    public CloseableImageRef<Bitmap> getPrimaryBitmap() {
        // Returns a clone, so the caller owns the returned reference.
        return CloseableImageRef.<Bitmap>cloneOrNull(this.primaryBitmap);
    }

    public ImageResultBuilder setTransform(final BitmapTransform transform) {
        this.transform = transform;
        return this;
    }

    public ImageResultBuilder setBitmaps(final List<CloseableImageRef<Bitmap>> list) {
        // Stores a clone, so the caller keeps ownership of the list it passed in.
        this.bitmaps = CloseableImageRef.<Bitmap>cloneListOrNull(list);
        return this;
    }

    public ImageResultBuilder setSampleSize(final int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public ImageResultBuilder setPrimaryBitmap(final CloseableImageRef<Bitmap> bitmap) {
        this.primaryBitmap = CloseableImageRef.<Bitmap>cloneOrNull(bitmap);
        return this;
    }
}
