/*
 * Wraps a decoded bitmap in a reference-counted CloseableReference together with quality info, a
 * rotation angle and an orientation value. A constructor either takes ownership of a raw bitmap
 * with its releaser, or clones a caller's reference so the caller still closes its own. close
 * detaches the reference under the lock and closes it. Afterwards the bitmap reads as null, the
 * sizes as zero and isClosed as true. getWidth and getHeight report dimensions after rotation.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;

public class CloseableStaticBitmap extends BitmapSource implements BitmapHolder {

    private final ImageQuality qualityInfo;
    private final int rotationAngle;
    private final int exifOrientation;

    /**
     * Volatile so unsynchronized readers such as loadBitmap and getSizeInBytes see the null
     * written by close.
     */
    private volatile Bitmap bitmap;
    private CloseableReference<Bitmap> bitmapReference;

    public CloseableStaticBitmap(Bitmap bitmap, ResourceReleaser<Bitmap> releaser, ImageQuality qualityInfo, int rotationAngle) {
        this(bitmap, releaser, qualityInfo, rotationAngle, 0);
    }

    public CloseableStaticBitmap(Bitmap bitmap, ResourceReleaser<Bitmap> releaser, ImageQuality qualityInfo, int rotationAngle, int exifOrientation) {
        this.bitmap = NotNullChecks.checkNotNull(bitmap);
        // Creates a fresh reference that passes the bitmap to the releaser when its last clone
        // closes.
        this.bitmapReference = CloseableReference.of(this.bitmap, NotNullChecks.checkNotNull(releaser));
        this.qualityInfo = qualityInfo;
        this.rotationAngle = rotationAngle;
        this.exifOrientation = exifOrientation;
    }

    public CloseableStaticBitmap(CloseableReference<Bitmap> reference, ImageQuality qualityInfo, int rotationAngle) {
        this(reference, qualityInfo, rotationAngle, 0);
    }

    public CloseableStaticBitmap(CloseableReference<Bitmap> reference, ImageQuality qualityInfo, int rotationAngle, int exifOrientation) {
        // Clones rather than adopting the reference, so this object holds its own count and the
        // caller keeps closing theirs.
        this.bitmapReference = NotNullChecks.checkNotNull(reference.cloneOrNull());
        this.bitmap = this.bitmapReference.get();
        this.qualityInfo = qualityInfo;
        this.rotationAngle = rotationAngle;
        this.exifOrientation = exifOrientation;
    }

    /**
     * Clearing both fields inside the lock means a second or concurrent close receives null, so
     * the reference is closed at most once.
     */
    private synchronized CloseableReference<Bitmap> detachReference() {
        CloseableReference<Bitmap> reference = this.bitmapReference;
        this.bitmapReference = null;
        this.bitmap = null;
        return reference;
    }

    private static int getBitmapHeight(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    private static int getBitmapWidth(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public ImageQuality getQualityInfo() {
        return this.qualityInfo;
    }

    @Override
    public int getSizeInBytes() {
        return BitmapSizes.getSizeInBytes(this.bitmap);
    }

    @Override
    public void close() {
        CloseableReference<Bitmap> reference = this.detachReference();
        if (reference != null) {
            reference.close();
        }

    }

    @Override
    public Bitmap loadBitmap() {
        return this.bitmap;
    }

    @Override
    public int getHeight() {
        int orientation;
        // Swaps width and height when the rotation is not a multiple of 180, or when the
        // orientation is 5 or 7. For example, a 100x50 bitmap rotated 90 reports height 100 and
        // width 50; getWidth mirrors this.
        if (this.rotationAngle % 180 == 0) {
            orientation = this.exifOrientation;
            if (orientation != 5 && orientation != 7) {
                return getBitmapHeight(this.bitmap);
            }
        }

        return getBitmapWidth(this.bitmap);
    }

    @Override
    public int getWidth() {
        int orientation;
        if (this.rotationAngle % 180 == 0) {
            orientation = this.exifOrientation;
            if (orientation != 5 && orientation != 7) {
                return getBitmapWidth(this.bitmap);
            }
        }

        return getBitmapHeight(this.bitmap);
    }

    public synchronized CloseableReference<Bitmap> cloneReference() {
        // Returns a new reference the caller must close, or null once close has cleared the field.
        return CloseableReference.cloneOrNull(this.bitmapReference);
    }

    @Override
    public synchronized boolean isClosed() {
        return this.bitmapReference == null;
    }

    public int getExifOrientation() {
        return this.exifOrientation;
    }

    public int getRotationAngle() {
        return this.rotationAngle;
    }
}
