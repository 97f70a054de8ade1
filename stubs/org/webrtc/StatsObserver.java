// Stand-in for WebRTC's StatsObserver (native engine, not served as a jar).
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
