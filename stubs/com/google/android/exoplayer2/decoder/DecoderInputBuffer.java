// Stand-in for ExoPlayer 2's DecoderInputBuffer (media engine, not served as a jar): sample data, its time and flags.
package com.google.android.exoplayer2.decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public static final int BUFFER_REPLACEMENT_MODE_DISABLED = 0;
    public static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;
    public static final int BUFFER_REPLACEMENT_MODE_DIRECT = 2;
    private static final int FLAG_KEY_FRAME = 1;
    private static final int FLAG_END_OF_STREAM = 4;

    /** The sample data. */
    public ByteBuffer data;
    /** The sample time in microseconds. */
    public long timeUs;
    private int flags;
    private final int bufferReplacementMode;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final void addFlag(int flag) { flags |= flag; }

    public final boolean isEndOfStream() { return (flags & FLAG_END_OF_STREAM) != 0; }

    public final boolean isKeyFrame() { return (flags & FLAG_KEY_FRAME) != 0; }

    public void clear() {
        flags = 0;
        if (data != null) data.clear();
    }
}
