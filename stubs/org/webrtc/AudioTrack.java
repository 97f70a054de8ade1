// Stand-in for WebRTC's AudioTrack (native engine, not served as a jar): plays nothing; keeps its volume.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private double volume = 1;

    public AudioTrack(String id) { super(id, AUDIO_TRACK_KIND); }

    public void setVolume(double volume) { this.volume = volume; }
}
