/*
 * Adapts the zstd-jni ZstdInputStream to the CompressionProvider interface under the name zstd.
 * wrap only stores the source and the flag; the decompressing stream is created when openStream is
 * called.
 */
package unnamed;

import com.github.luben.zstd.ZstdInputStream;

import java.io.IOException;
import java.io.InputStream;

public class ZstdCompressionProvider implements CompressionProvider {
    @Override
    public CompressionSource wrap(InputStream source, boolean multiFrame) {
        return new ZstdInputSource(source, multiFrame);
    }

    @Override
    public String getName() {
        return "zstd";
    }

    private static class ZstdInputSource implements CompressionSource {
        private final InputStream source;
        private final boolean multiFrame;

        ZstdInputSource(InputStream source, boolean multiFrame) {
            this.source = source;
            this.multiFrame = multiFrame;
        }

        @Override
        public int getAvailable() {
            // Always -1; no size is computed from the source.
            return -1;
        }

        @Override
        public InputStream openStream() throws IOException {
            // Each call wraps the same source in a new ZstdInputStream and passes multiFrame to
            // setContinuous.
            ZstdInputStream result = new ZstdInputStream(this.source);
            result.setContinuous(this.multiFrame);
            return result;
        }
    }
}
