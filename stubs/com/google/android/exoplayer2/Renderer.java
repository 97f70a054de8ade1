// Stand-in for ExoPlayer 2's Renderer (media engine, not served as a jar): the type that renderers implement.
package com.google.android.exoplayer2;

public interface Renderer {
    int STATE_DISABLED = 0;
    int STATE_ENABLED = 1;
    int STATE_STARTED = 2;
}
