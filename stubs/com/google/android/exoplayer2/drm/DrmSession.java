// Stand-in for ExoPlayer 2's DrmSession (media engine, not served as a jar).
package com.google.android.exoplayer2.drm;

import java.util.Map;

public interface DrmSession {
    /** The key status of the session, or null when it has none. */
    Map<String, String> queryKeyStatus();
}
