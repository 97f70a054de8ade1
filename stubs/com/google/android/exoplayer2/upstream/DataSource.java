// Stand-in for ExoPlayer 2's DataSource (media engine, not served as a jar): a source of bytes that is opened at a DataSpec.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    /** Opens the source; returns the number of bytes that can be read, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    default Map<String, List<String>> getResponseHeaders() { return Collections.emptyMap(); }

    void close() throws IOException;
}
