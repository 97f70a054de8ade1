// Stand-in for ExoPlayer 2's MediaCodecInfo (media engine, not served as a jar): one codec's name and type.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecInfo {
    /** The codec's name, as MediaCodec.createByCodecName takes it. */
    public final String name;
    /** The MIME type that the codec handles. */
    public final String mimeType;

    public MediaCodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }
}
