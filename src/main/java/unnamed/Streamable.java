package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Content that reports its length, writes itself to a stream, and may refuse openStream with
 * UnsupportedOperationException.
 */
public interface Streamable {
    /**
     * Obtains the content length.
     *
     * @return The content length.
     */
    long getLength();

    /**
     * Writes the content to the given stream.
     *
     * @param out The destination out to write to.
     * @throws IOException Thrown on a stream error.
     */
    void writeTo(OutputStream out) throws IOException;

    HeaderElement getSource();

    /**
     * Gets the content as input stream.
     */
    InputStream openStream() throws UnsupportedOperationException;
}
