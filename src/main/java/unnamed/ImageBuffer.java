package unnamed;

import android.graphics.Bitmap;

/**
 * Pixel buffer sized by width and height and filled from bitmaps.
 */
public interface ImageBuffer {
    /**
     * Gets the width of this buffer.
     */
    int getWidth();

    /**
     * Gets the height of this buffer.
     */
    int getHeight();

    int getStride();

    int getBytesPerPixel();

    void copyFrom(int bufferOffset, int offset, Bitmap srcImage);

    void dispose();
}
