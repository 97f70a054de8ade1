/*
 * Wraps a byte range of a file as a closeable cache entry whose key is read from the start of that
 * range. The stream is reset once the key is read, before getSource exposes it.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileCacheEntry implements Closeable {

    private final FileSliceInputStream source;
    private final String key;
    private final long offset;
    private final long length;

    public FileCacheEntry(File file, long offset, long length)
            throws IOException
    {
        this.offset = offset;
        this.length = length;
        this.source = new FileSliceInputStream(file, offset, length);
        try {
            // A null key becomes an empty string; a failure while reading closes the stream before
            // rethrowing, so no open file is left behind.
            this.key = ObjectUtils.orEmptyString(ParcelHelperBase.readKey(source));
            this.source.reset();
        } catch (IOException | RuntimeException e) {
            IoUtils.closeQuietly(source);
            throw e;
        }
    }

    /**
     * For offset 100 and length 50 this returns 150.
     */
    public long getEndOffset() {
        return offset + length;
    }

    public long getLength() {
        return length;
    }

    public String getKey() {
        return key;
    }

    public SliceSource getSource() {
        return source;
    }

    public long getOffset() {
        return offset;
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(source);
    }
}
