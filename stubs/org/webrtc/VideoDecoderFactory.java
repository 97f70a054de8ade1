// Stand-in for WebRTC's VideoDecoderFactory (native engine, not served as a jar).
package org.webrtc;

public interface VideoDecoderFactory {}
