// Stand-in for WebRTC's DefaultVideoDecoderFactory (native engine, not served as a jar): offers no codecs.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {}
}
