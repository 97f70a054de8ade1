// Stand-in for WebRTC's MediaSource (native engine, not served as a jar): a source that is live until disposed.
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    private boolean disposed;

    public State state() { return disposed ? State.ENDED : State.LIVE; }

    public void dispose() { disposed = true; }
}
