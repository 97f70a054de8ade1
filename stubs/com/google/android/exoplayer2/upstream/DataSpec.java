// Stand-in for ExoPlayer 2's DataSpec (media engine, not served as a jar): which part of which resource to read.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public static final int FLAG_ALLOW_GZIP = 1;

    public final Uri uri;
    public final long position;
    /** The length to read, or -1 for up to the end. */
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) { this(uri, 0, -1, null, 0); }

    public DataSpec(Uri uri, long position, long length, String key, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
