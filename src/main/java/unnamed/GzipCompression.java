/*
 * Compression named "gzip" whose readers wrap a buffered source. openStream reads a short header,
 * puts it back in front of the remaining bytes, and returns a gzip-decompressing stream over them.
 * When doNotAutoSkip is set, it returns a RawInputStream over the same bytes instead.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.zip.GZIPInputStream;
import androidx.annotation.NonNull;

public final class GzipCompression implements Compression {
    @Override
    @NonNull
    public final String getName() {
        return "gzip";
    }

    @Override
    @NonNull
    public final StreamReader createStream(@NonNull BufferedInputStream source, boolean doNotAutoSkip) {
        return new GzipStreamReader(source, doNotAutoSkip);
    }

    public static final class GzipStreamReader implements StreamReader {
        public final boolean doNotAutoSkip;

        @NonNull
        public final InputStream source;

        public GzipStreamReader(@NonNull BufferedInputStream source, boolean doNotAutoSkip) {
            this.source = source;
            this.doNotAutoSkip = doNotAutoSkip;
        }

        @Override
        @NonNull
        public final InputStream openStream() throws IOException {
            // Read up to 14 header bytes, then replay them ahead of the rest of the stream.
            byte[] head = new byte[14];
            InputStream bufferedInputStream = this.source;
            int read = bufferedInputStream.read(head);
            // Only the bytes actually read are replayed, so nothing is lost or duplicated; a
            // single read may return fewer than 14 bytes even when more data follows.
            SequenceInputStream stream = new SequenceInputStream(new ByteArrayInputStream(head, 0, read), bufferedInputStream);
            // GZIPInputStream reads and checks the gzip header in its constructor, so a malformed
            // header throws here rather than on the first read.
            return this.doNotAutoSkip ? new RawInputStream(stream) : new GZIPInputStream(stream);
        }

        /**
         * Leaves the source open; it is reached only through the stream that openStream returns.
         */
        @Override
        public final void close() {
        }
    }
}
