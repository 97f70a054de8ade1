// Stand-in for ExoPlayer 2's CacheSpan (media engine, not served as a jar), under its real name: one cached or missing range of a resource.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public class CacheSpan implements Comparable<CacheSpan> {
    public final String key;
    public final long position;
    /** The length, or -1 for an open-ended hole. */
    public final long length;
    public final boolean isCached;
    public final File file;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length, long lastTouchTimestamp, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.isCached = file != null;
        this.file = file;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    public boolean isOpenEnded() { return length == -1; }

    public boolean isHoleSpan() { return !isCached; }

    @Override
    public int compareTo(CacheSpan other) {
        if (!key.equals(other.key)) return key.compareTo(other.key);
        return Long.compare(position, other.position);
    }
}
