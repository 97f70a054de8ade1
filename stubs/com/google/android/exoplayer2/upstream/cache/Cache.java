// Stand-in for ExoPlayer 2's Cache (media engine, not served as a jar): a cache of resources in spans.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.io.IOException;
import java.util.NavigableSet;
import java.util.Set;

public interface Cache {
    interface Listener {
        /** A span was added. */
        void onSpanAdded(Cache cache, CacheSpan span);

        /** A span was removed. */
        void onSpanRemoved(Cache cache, CacheSpan span);

        void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan);
    }

    class CacheException extends IOException {
        public CacheException(String message) { super(message); }

        public CacheException(Throwable cause) { super(cause); }
    }

    NavigableSet<CacheSpan> addListener(String key, Listener listener);

    Set<String> getKeys();

    /** The total size of the cached files. */
    long getCacheSpace();

    CacheSpan startReadWrite(String key, long position, long length) throws InterruptedException, CacheException;

    CacheSpan startReadWriteNonBlocking(String key, long position, long length) throws CacheException;

    File startFile(String key, long position, long length) throws CacheException;

    void commitFile(File file, long length) throws CacheException;

    /** Releases a hole span that startReadWrite handed out. */
    void releaseHoleSpan(CacheSpan holeSpan);

    /** Removes all spans of the resource. */
    void removeResource(String key);

    /** Removes one cached span. */
    void removeSpan(CacheSpan span);

    /** The length cached from position onwards without a gap, up to length. */
    long getCachedLength(String key, long position, long length);

    /** The number of bytes cached between position and position + length. */
    long getCachedBytes(String key, long position, long length);

    void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) throws CacheException;

    ContentMetadata getContentMetadata(String key);
}
