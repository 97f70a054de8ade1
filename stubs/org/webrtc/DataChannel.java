// Stand-in for WebRTC's DataChannel (native engine, not served as a jar).
package org.webrtc;

public class DataChannel {
    public String label() { return ""; }
}
