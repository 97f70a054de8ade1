/*
 * Output stream that discards everything written to it and only tallies how many bytes arrived,
 * which getCount then reports.
 */
package unnamed;

import java.io.OutputStream;

final class ByteCountingStream extends OutputStream {

    private long count = 0L;

    final long getCount() {
        return count;
    }

    @Override
    public final void write(final int b) {
        ++count;
    }

    @Override
    public final void write(final byte b[]) {
        count += b.length;
    }

    @Override
    public final void write(final byte b[], final int off, final int len) {
        // Rejects the same bad ranges OutputStream does, including an off+len sum that overflows
        // to a negative value, before adding len.
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }

}
