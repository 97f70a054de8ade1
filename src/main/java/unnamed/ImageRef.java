/*
 * Holds an image request source together with the bitmap references decoded for it, built either
 * from an ImageResultBuilder or bare through of(). release() closes the single reference and the
 * list and then nulls both, so this object stops holding those bitmaps; it is synchronized so
 * concurrent releases do not interleave.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import java.util.List;
import java.util.Objects;

public class ImageRef {
    private final ImageSource source;
    private final int sizeHint;

    private CloseableReference<Bitmap> bitmapRef;
    private List<CloseableReference<Bitmap>> bitmapRefs;
    private ImageContext context;

    ImageRef(ImageResultBuilder builder) {
        // The request must be non-null; Objects.requireNonNull rejects a missing one.
        this.source = Objects.requireNonNull(builder.getRequest());
        // The size hint is copied once from the builder's sample size and never changes.
        this.sizeHint = builder.getSampleSize();
        this.bitmapRef = builder.getPrimaryBitmap();
        this.bitmapRefs = builder.getBitmaps();
        this.context = builder.getTransform();
    }

    private ImageRef(ImageSource source) {
        this.source = Objects.requireNonNull(source);
        // A bare ref starts with no bitmaps, a null context and a size hint of 0.
        this.sizeHint = 0;
    }


    public static ImageRef of(ImageSource source) {
        return new ImageRef(source);
    }

    public static ImageResultBuilder builder(ImageSource source) {
        return new ImageResultBuilder(source);
    }

    /**
     * Releases the held bitmap references.
     */
    public synchronized void release() {
        CloseableReference.closeSafely(bitmapRef);
        bitmapRef = null;
        CloseableReference.closeSafely(bitmapRefs);
        bitmapRefs = null;
    }

    public ImageContext getContext() {
        return context;
    }

    public ImageSource getSource() {
        return source;
    }
}
