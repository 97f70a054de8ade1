/*
 * Reads a sequence of files as one continuous byte stream. The constructor opens the first file,
 * and each read drains the current FileInputStream before openNextStream closes it and opens the
 * next file from the enumeration. The currentStream field is the only open handle, and once the
 * enumeration runs out it becomes null and reads report end of stream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedInputStream extends InputStream {
    private final Enumeration<File> files;
    private InputStream currentStream;

    public ConcatenatedInputStream(Enumeration<File> files) throws IOException {
        this.files = files;
        this.openNextStream();
    }

    /**
     * Closes the finished file before replacing it, so at most one file is open at a time, and
     * sets null when no files remain.
     */
    final void openNextStream() throws IOException {
        if(this.currentStream != null) {
            this.currentStream.close();
        }

        this.currentStream = this.files.hasMoreElements()?new FileInputStream(this.files.nextElement()):null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if(this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }

    }

    @Override
    public final int read() throws IOException {
        while(true) {
            if(this.currentStream != null) {
                int value = this.currentStream.read();
                // The end of one file is not the end of the whole stream, so the loop moves on and
                // retries until a byte arrives or no file is left.
                if(value == -1) {
                    this.openNextStream();
                    continue;
                }

                return value;
            }

            return -1;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if(this.currentStream == null) {
            return -1;
        } else {
            Objects.requireNonNull(buffer);
            if(offset >= 0 && length >= 0 && length <= buffer.length - offset) {
                if(length == 0) {
                    return 0;
                } else {
                    while(true) {
                        int read = this.currentStream.read(buffer, offset, length);
                        // Any result other than a positive count moves on to the next file, so an
                        // exhausted or empty file is skipped rather than returned.
                        if(read > 0) {
                            return read;
                        }

                        this.openNextStream();
                        if(this.currentStream == null) {
                            return -1;
                        }
                    }
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }
}
