// Stand-in for WebRTC's VideoEncoderFactory (native engine, not served as a jar).
package org.webrtc;

public interface VideoEncoderFactory {}
