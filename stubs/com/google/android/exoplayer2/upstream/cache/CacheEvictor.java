// Stand-in for ExoPlayer 2's CacheEvictor (media engine, not served as a jar).
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor extends Cache.Listener {
    boolean requiresCacheSpanTouches();

    void onCacheInitialized();

    void onStartFile(Cache cache, String key, long position, long length);
}
