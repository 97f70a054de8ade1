/*
 * Static checks that pick codec workarounds from device details and read flag bits from MediaCodec
 * buffer info.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

/**
 * Methods to help with handling the quirks of various codec implementations.
 */

public class MediaCodecUtils {

    /**
     * True when the flag forces it, the manufacturer equals the quoted string exactly, or the SDK
     * level is P or lower.
     */
    public static boolean needsLegacyCodecWorkaround() {
        return VideoTranscodeFlags.isForceSurfaceWorkaround() || "motorola".equals(Build.MANUFACTURER) || Build
                .VERSION
                .SDK_INT <=
                Build.VERSION_CODES.P;
    }

    /**
     * Matches by prefix, so any decoder name starting with either string counts.
     */
    public static boolean isBrokenDecoder(final String name) {
        return name.startsWith("OMX.MTK.VIDEO.DECODER") ||
                name.startsWith("OMX.hisi.video.decoder");
    }

    public static boolean isCodecConfig(MediaCodec.BufferInfo info) {
        return (info.flags & 2) != 0;
    }


    public static boolean isEndOfStream(final MediaCodec.BufferInfo info) {
        return (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }
}
