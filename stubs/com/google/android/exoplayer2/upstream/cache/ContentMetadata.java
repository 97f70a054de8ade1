// Stand-in for ExoPlayer 2's ContentMetadata (media engine, not served as a jar), under its real name: named values kept for a cached resource.
package com.google.android.exoplayer2.upstream.cache;

public interface ContentMetadata {
    String get(String name, String defaultValue);

    long get(String name, long defaultValue);
}
