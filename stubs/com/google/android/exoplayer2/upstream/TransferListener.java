// Stand-in for ExoPlayer 2's TransferListener (media engine, not served as a jar).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {}
