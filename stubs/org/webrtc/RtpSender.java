// Stand-in for WebRTC's RtpSender (native engine, not served as a jar): the track that a connection sends.
package org.webrtc;

public class RtpSender {
    private MediaStreamTrack track;

    RtpSender(MediaStreamTrack track) { this.track = track; }

    public MediaStreamTrack track() { return track; }

    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        this.track = track;
        return true;
    }

    public String id() { return track == null ? "" : track.id(); }
}
