/*
 * Each hook ignores its encoder argument and returns a fixed answer: c returns true, a returns
 * zero and b returns an empty limits array.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoEncoder;

// Default encoder info queried from native code.
public final class DefaultVideoEncoderInfo {

    @CalledByNative
    public static boolean c(VideoEncoder encoder) {
        return true;
    }

    @CalledByNative
    public static long a(VideoEncoder encoder) {
        return 0L;
    }

    @CalledByNative
    public static VideoEncoder.ResolutionBitrateLimits[] b(VideoEncoder encoder) {
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }
}
