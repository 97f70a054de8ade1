package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ThumbnailUtils;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Helpers for saving, copying, cropping and rendering bitmaps.
 */
public class BitmapUtils {

    /**
     * Shared {@link PorterDuff.Mode#SRC_IN} transfer mode.
     */
    public static final PorterDuffXfermode SRC_IN_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Uses getAllocationByteCount, which can exceed the pixel data size when a bitmap reuses a
     * larger buffer.
     */
    public static final MemoryCache.Sizer<Bitmap> BYTE_COUNT_SIZE_OF = new AllocationByteCounter();

    /**
     * Attempts to save the passed in bitmap to a given file.
     *
     * @param bitmap  the bitmap
     * @param file    the file to save the bitmap to
     * @param format  the compression format
     * @param quality the quality of the compressed image, clamped to 0..100
     * @return {@code true} if the bitmap was saved successfully, false otherwise
     */
    public static boolean saveToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        final boolean saved;
        try {
            // compressToStream closes this stream. If opening the file fails, no stream exists and
            // false is returned.
            saved = compressToStream(bitmap, new FileOutputStream(file), format, quality);
        } catch (FileNotFoundException e) {
            ErrorReporter.logException(e);
            return false;
        }
        return saved;
    }

    /**
     * Attempts to compress the bitmap to the output stream. The stream is always closed.
     *
     * @param bitmap       the bitmap
     * @param outputStream The output stream
     * @param format       The compression format,
     * @param quality      The quality of the compressed image, clamped to 0..100
     * @return {@code true} if the bitmap was compressed, false otherwise
     */
    public static boolean compressToStream(Bitmap bitmap, OutputStream outputStream, Bitmap.CompressFormat format,
                                           int quality) {
        boolean compressed = false;
        try {
            // Example: a quality of 150 becomes 100, and -5 becomes 0.
            final int clamped = RandomUtils.clampInt(quality, 0, 100);
            compressed = bitmap.compress(format, clamped, outputStream);
        } catch (OutOfMemoryError e) {
            ErrorReporter.logException(e);
        } finally {
            FileUtils2.closeQuietly(outputStream);
        }

        return compressed;
    }

    /**
     * Save the passed in bitmap to a new file from the default file store.
     *
     * @param bitmap  the bitmap
     * @param format  the compression format
     * @param quality the quality of the compressed image, clamped to 0..100
     * @return the file, if everything went smoothly; null otherwise
     */
    public static File saveToTempFile(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Every format other than PNG, WEBP included, gets the "jpg" extension.
        String extension = (format == Bitmap.CompressFormat.PNG) ? "png" : "jpg";
        UserFileStore fileStore = UserFileStore.getDefault();
        File tempFile = fileStore.createFile(extension);
        if (tempFile != null && saveToFile(bitmap, tempFile, format, quality)) {
            return tempFile;
        }

        // Runs on every failure path, including when createFile returned null. Its result is
        // ignored.
        fileStore.isValidFile(tempFile);
        return null;
    }

    /**
     * Creates an empty bitmap of the desired size and configuration.
     *
     * @param size      the desired size of the bitmap canvas
     * @param bmpConfig the desired bitmap configuration
     * @return the bitmap canvas, if it was successfully created; null otherwise
     */
    public static Bitmap createBitmap(Size3 size, Bitmap.Config bmpConfig) {
        try {
            // Only OutOfMemoryError becomes null. Android throws IllegalArgumentException for a
            // width or height of zero or less, and that still reaches the caller.
            return Bitmap.createBitmap(size.getWidth(), size.getHeight(), bmpConfig);
        } catch (OutOfMemoryError e) {
            ErrorReporter.logException(e);
        }
        return null;
    }

    /**
     * Creates a bitmap from the full area of the given bitmap.
     *
     * @param bitmap the {@link android.graphics.Bitmap} to copy
     * @return the resulting {@code Bitmap}, or null if memory ran out
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        try {
            // Android may return the source object itself rather than a copy when the source is
            // immutable and the whole area is requested.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null, false);
        } catch (OutOfMemoryError e) {
            ErrorReporter.logException(e);
            return null;
        }
    }

    /**
     * Attempts to perform a crop and optional transformation on a given bitmap.
     *
     * @param bitmap  source bitmap to image crop and transformation from
     * @param sourceRect area of the source bitmap to keep
     * @param matrix  matrix used to scale, rotate, and translate bitmap
     * @param filter  true to apply a bilinear filter to the transformed bitmap
     * @return transformed bitmap
     */
    public static Bitmap cropAndTransform(Bitmap bitmap, Rect sourceRect, Matrix matrix, boolean filter) {
        return transformBitmap(bitmap, sourceRect, matrix, filter, true);
    }

    /**
     * Attempts to perform a crop and optional transformation on a given bitmap.
     *
     * @param bitmap  source bitmap to image crop and transformation from
     * @param sourceRect area of the source bitmap to keep
     * @param matrix  matrix used to scale, rotate, and translate bitmap
     * @param filter  true to apply a bilinear filter to the transformed bitmap
     * @param allowOom if true return null upon bitmap allocation error, otherwise rethrow OOM
     *                 exception
     * @return transformed bitmap
     */
    public static Bitmap transformBitmap(Bitmap bitmap, Rect sourceRect, Matrix matrix, boolean filter,
                                          boolean allowOom) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // When there is no matrix work and the rectangle size equals the bitmap size, the same
        // instance is returned, not a copy.
        if ((matrix == null || matrix.isIdentity()) &&
                (sourceRect == null || ((sourceRect.width() == width) && (sourceRect.height() == height)))) {
            return bitmap;
        }

        try {
            if (sourceRect != null) {
                int top = sourceRect.top;
                int left = sourceRect.left;
                // Keeps the crop inside the source. Example: width 100, left 80 and a rectangle
                // width of 40 give a crop width of 20.
                int cropWidth = RandomUtils.clampInt(sourceRect.width(), 0, width - left);
                int cropHeight = RandomUtils.clampInt(sourceRect.height(), 0, height - top);
                return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight, matrix, filter);
            } else {
                return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, filter);
            }
        } catch (OutOfMemoryError e) {
            // With allowOom the error is logged and null is returned; otherwise the same error is
            // rethrown.
            if (allowOom) {
                ErrorReporter.logException(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Center-crops the bitmap to a square if needed, then renders it.
     */
    public static Bitmap squareAndRender(Bitmap src, Resources res) {
        Bitmap extract = src;
        // A non-square image is center-cropped to its shorter side. Example: 300x200 becomes
        // 200x200.
        if (extract.getWidth() != extract.getHeight()) {
            int smaller = Math.min(extract.getWidth(), extract.getHeight());
            extract = ThumbnailUtils.extractThumbnail(extract, smaller, smaller);
        }
        return renderToBitmap(extract, res);
    }

    /**
     * Returns the number of bytes used by each pixel in the given {@link android.graphics.Bitmap.Config}
     */
    public static int getBytesPerPixel(Bitmap.Config bitmapConfig) {
        final int bytesPerPixel;
        // Every config not listed here, ALPHA_8 among them, counts as 1 byte per pixel.
        switch (bitmapConfig) {
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case ARGB_8888:
                bytesPerPixel = 4;
                break;
            default:
                bytesPerPixel = 1;
                break;
        }

        return bytesPerPixel;
    }

    /**
     * Draws the bitmap, wrapped in a drawable, onto a new ARGB_8888 bitmap of the drawable's
     * intrinsic size.
     */
    public static Bitmap renderToBitmap(Bitmap bitmap, Resources resources) {
        RoundedBitmapDrawable bitmapFrame = RoundedBitmapDrawableFactory.create(resources, bitmap);
        bitmapFrame.setCircular(true);

        // This allocation is not guarded, so an OutOfMemoryError reaches the caller, unlike the
        // helpers above. The output size comes from the drawable's intrinsic size.
        Bitmap renderedBitmap = Bitmap.createBitmap(bitmapFrame.getIntrinsicWidth(), bitmapFrame.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(renderedBitmap);
        // Bounds must be set before draw, because a Drawable's default bounds are empty and it
        // would draw nothing.
        bitmapFrame.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bitmapFrame.draw(canvas);
        return renderedBitmap;
    }

    private static class AllocationByteCounter implements MemoryCache.Sizer<Bitmap> {
        @Override
        public int sizeOf(Bitmap value) {
            return value.getAllocationByteCount();
        }
    }
}
