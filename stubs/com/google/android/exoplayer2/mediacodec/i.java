// Stand-in for ExoPlayer 2's MediaCodecInfo under the machine name its caller uses (media engine, not served as a jar): one codec's name and type.
package com.google.android.exoplayer2.mediacodec;

public final class i {
    /** The codec's name, as MediaCodec.createByCodecName takes it. */
    public final String a;
    /** The MIME type that the codec handles. */
    public final String b;

    public i(String name, String mimeType) {
        this.a = name;
        this.b = mimeType;
    }
}
