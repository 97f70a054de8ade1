/*
 * Reads a fixed byte range of a file as a stream that can be rewound to the start of the range.
 * The position field holds the absolute file offset and reading stops at startOffset plus length.
 * Every read first checks that the file is still open. close drops the handle, so later reads and
 * rewinds throw IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSliceInputStream extends ResettableInputStream {
    private final long endOffset;
    private long position;
    private RandomAccessFile randomAccessFile;
    private final long startOffset;

    public FileSliceInputStream(File file, long offset, long length) throws IOException {
        this.startOffset = offset;
        this.position = offset;
        // The end is exclusive: an offset of 100 with a length of 50 covers bytes 100 to 149 and
        // gives an endOffset of 150.
        this.endOffset = offset + length;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        this.randomAccessFile = randomAccessFile;
        randomAccessFile.seek(this.position);
    }

    private boolean isAtEnd() {
        return this.position >= this.endOffset;
    }

    private void checkOpen() throws IOException {
        if (this.randomAccessFile == null) {
            throw new IOException("File closed");
        }
    }

    @Override
    public void rewind() throws IOException {
        checkOpen();
        // The seek is skipped when the stream is already at the start of the slice.
        if (this.position != this.startOffset) {
            this.position = this.startOffset;
            this.randomAccessFile.seek(this.startOffset);
        }
    }

    @Override
    public int available() {
        if (isAtEnd()) {
            return 0;
        }
        // Returns the bytes left in the slice; for example, a position of 120 with an end of 150
        // gives 30.
        return (int) (this.endOffset - this.position);
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(this.randomAccessFile);
        this.randomAccessFile = null;
    }

    @Override
    public int read() throws IOException {
        checkOpen();
        if (isAtEnd()) {
            return -1;
        }
        int b = this.randomAccessFile.read();
        if (b < 0) {
            return -1;
        }
        this.position++;
        return b & 255;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        checkOpen();
        if (isAtEnd()) {
            return -1;
        }
        // Capping the request at the bytes remaining keeps the read inside the slice even when the
        // file goes on past it.
        int read = this.randomAccessFile.read(buffer, offset, Math.min(length, available()));
        if (read > 0) {
            this.position += read;
        }
        return read;
    }
}
