package unnamed;

import java.io.Closeable;

/**
 * A decoded image that holds memory until it is closed, such as a bitmap (`BitmapSource`).
 */
public abstract class DecodedImage implements Closeable {

    /** The memory that the image holds, in bytes. */
    public abstract int getSizeInBytes();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract boolean isClosed();

    /** Releases the image's memory; it may be called more than once. */
    @Override
    public abstract void close();
}
