// Stand-in for WebRTC's PeerConnectionFactory (native engine, not served as a jar): makes the plain sources, tracks and connections.
package org.webrtc;

import android.content.Context;
import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) { this.applicationContext = applicationContext; }

        public static Builder builder(Context applicationContext) { return new Builder(applicationContext); }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) { this.applicationContext = applicationContext; }

            public Builder setEnableInternalTracer(boolean enable) { return this; }

            public Builder setFieldTrials(String fieldTrials) { return this; }

            public InitializationOptions createInitializationOptions() { return new InitializationOptions(applicationContext); }
        }
    }

    public static class Builder {
        Options options;
        AudioDeviceModule audioDeviceModule;
        VideoEncoderFactory videoEncoderFactory;
        VideoDecoderFactory videoDecoderFactory;

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) {
            this.videoEncoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            this.videoDecoderFactory = factory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            // The factory is built without the options, audio device module or codec factories set
            // on this builder; only the initialize check is kept.
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory();
        }
    }

    private static boolean initialized;

    /**
     * Only sets the flag: the options are ignored and no native library is loaded, unlike WebRTC,
     * whose initialize loads it.
     */
    public static void initialize(InitializationOptions options) { initialized = true; }

    public static Builder builder() { return new Builder(); }

    public AudioSource createAudioSource(MediaConstraints constraints) { return new AudioSource(); }

    public AudioTrack createAudioTrack(String id, AudioSource source) { return new AudioTrack(id); }

    public VideoSource createVideoSource(boolean isScreencast) { return new VideoSource(); }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        VideoTrack track = new VideoTrack(id);
        source.tracks.add(track);
        return track;
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        // The configuration and constraints are ignored, so the ICE servers given have no effect.
        return new PeerConnection(observer);
    }


    /** The start bitrate of new connections (this build's own addition). */
    public void setInitialBitrate(int bitrateBps) { initialBitrateBps = bitrateBps; }

    /** The offset of the clock that timestamps are taken in (this build's own addition). */
    public void setClockOffset(double offsetSeconds) { clockOffsetSeconds = offsetSeconds; }

    private int initialBitrateBps;
    private double clockOffsetSeconds;
    public void dispose() {}
}
