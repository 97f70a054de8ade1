// Stand-in for ExoPlayer 2's DataSink (media engine, not served as a jar): where read data is written.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSink {
    interface Factory {
        DataSink create();
    }

    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
