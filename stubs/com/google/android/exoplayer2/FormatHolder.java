// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.FormatHolder (no jar), under its real name: the format that a read from a sample stream hands back.
package com.google.android.exoplayer2;

public final class FormatHolder {

    /** The format read into this holder, or null. */
    public Format format;

    /** Clears the holder before a read. */
    public void clear() {
        format = null;
    }
}
