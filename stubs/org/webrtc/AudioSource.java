// Stand-in for WebRTC's AudioSource (native engine, not served as a jar).
package org.webrtc;

public class AudioSource extends MediaSource {}
