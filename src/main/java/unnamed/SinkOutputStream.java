package unnamed;

import java.io.OutputStream;

/**
 * An output stream that discards all that is written to it.
 */
final class SinkOutputStream extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
    }
}
