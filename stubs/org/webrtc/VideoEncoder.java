// Stand-in for WebRTC's VideoEncoder (native engine, not served as a jar).
package org.webrtc;

/**
 * Unlike WebRTC's, this VideoEncoder declares no encoding methods, only bitrate limits.
 */
public interface VideoEncoder {
    class ResolutionBitrateLimits {
        public final int frameSizePixels;
        public final int minStartBitrateBps;
        public final int minBitrateBps;
        public final int maxBitrateBps;

        public ResolutionBitrateLimits(int frameSizePixels, int minStartBitrateBps, int minBitrateBps, int maxBitrateBps) {
            this.frameSizePixels = frameSizePixels;
            this.minStartBitrateBps = minStartBitrateBps;
            this.minBitrateBps = minBitrateBps;
            this.maxBitrateBps = maxBitrateBps;
        }
    }
}
