// Stand-in for ExoPlayer 2's MediaCodecUtil (media engine, not served as a jar): lists the platform's decoders for a MIME type.
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecList;
import java.util.ArrayList;
import java.util.List;

public final class MediaCodecUtil {
    private MediaCodecUtil() {}

    /** The decoders of the MIME type, from the platform's codec list; secure and tunneling ones only when asked for. */
    public static List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) {
        List<MediaCodecInfo> decoders = new ArrayList<>();
        for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) continue;
                android.media.MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                String securePlayback = android.media.MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback;
                boolean secureFits = secure ? capabilities.isFeatureSupported(securePlayback) : !capabilities.isFeatureRequired(securePlayback);
                boolean tunnelingFits = !tunneling || capabilities.isFeatureSupported(android.media.MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
                if (secureFits && tunnelingFits) decoders.add(new MediaCodecInfo(info.getName(), type));
            }
        }
        return decoders;
    }

    /** The decoders in the order to try for the format: without the format's fields to check, the platform's order. */
    public static List<MediaCodecInfo> getDecoderInfosSortedByFormatSupport(List<MediaCodecInfo> decoders, Object format) {
        return new ArrayList<>(decoders);
    }
}
