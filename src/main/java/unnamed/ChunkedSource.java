package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A source read in chunks, one stream each, that ChainedInputStream reads one after another. */
final class ChunkedSource {
    private ChunkedSource() {
    }

    interface Chunk {
        InputStream openStream() throws IOException;
    }
}
