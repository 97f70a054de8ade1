// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Format (no jar), under its real name.
package com.google.android.exoplayer2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** The format of a media track: its id, MIME type, language and audio/video properties. */
public final class Format {

    public static final int NO_VALUE = -1;
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    public final String id;
    public final String language;
    public final int selectionFlags;
    public final int bitrate;
    public final String codecs;
    public final String sampleMimeType;
    public final List<byte[]> initializationData;
    public final long subsampleOffsetUs;
    public final int channelCount;
    public final int sampleRate;
    public final int accessibilityChannel;
    public final int stereoMode;
    public final byte[] projectionData;

    private Format(Builder builder) {
        id = builder.id;
        // ExoPlayer's Format normalizes the language code when it is built; this stub keeps the
        // builder's string as given, so equals, hashCode and the log string all use it as written.
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        bitrate = builder.bitrate;
        codecs = builder.codecs;
        sampleMimeType = builder.sampleMimeType;
        initializationData = builder.initializationData == null
                ? Collections.<byte[]>emptyList() : builder.initializationData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        accessibilityChannel = builder.accessibilityChannel;
        stereoMode = builder.stereoMode;
        projectionData = builder.projectionData;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    /** A short description for logs: id, MIME type, codecs, bitrate, language, channels and rate. */
    public static String toLogString(Format format) {
        if (format == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("id=").append(format.id).append(", mimeType=").append(format.sampleMimeType);
        if (format.codecs != null) sb.append(", codecs=").append(format.codecs);
        if (format.bitrate != NO_VALUE) sb.append(", bitrate=").append(format.bitrate);
        if (format.language != null) sb.append(", language=").append(format.language);
        if (format.channelCount != NO_VALUE) sb.append(", channels=").append(format.channelCount);
        if (format.sampleRate != NO_VALUE) sb.append(", sample_rate=").append(format.sampleRate);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Format)) return false;
        Format other = (Format) o;
        if (initializationData.size() != other.initializationData.size()) return false;
        for (int i = 0; i < initializationData.size(); i++) {
            if (!Arrays.equals(initializationData.get(i), other.initializationData.get(i))) return false;
        }
        return selectionFlags == other.selectionFlags && bitrate == other.bitrate
                && subsampleOffsetUs == other.subsampleOffsetUs && channelCount == other.channelCount
                && sampleRate == other.sampleRate && accessibilityChannel == other.accessibilityChannel
                && stereoMode == other.stereoMode && Objects.equals(id, other.id)
                && Objects.equals(language, other.language) && Objects.equals(codecs, other.codecs)
                && Objects.equals(sampleMimeType, other.sampleMimeType)
                && Arrays.equals(projectionData, other.projectionData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, language, selectionFlags, bitrate, codecs, sampleMimeType, subsampleOffsetUs,
                channelCount, sampleRate, accessibilityChannel, stereoMode);
    }

    @Override
    public String toString() {
        // ExoPlayer's Format.toString lists fixed fields in order, with the video and audio values
        // in brackets; this stub reuses toLogString instead.
        return "Format(" + toLogString(this) + ")";
    }

    public static final class Builder {
        private String id;
        private String language;
        private int selectionFlags;
        private int bitrate = NO_VALUE;
        private String codecs;
        private String sampleMimeType;
        private List<byte[]> initializationData;
        private long subsampleOffsetUs = OFFSET_SAMPLE_RELATIVE;
        private int channelCount = NO_VALUE;
        private int sampleRate = NO_VALUE;
        private int accessibilityChannel = NO_VALUE;
        private int stereoMode = NO_VALUE;
        private byte[] projectionData;

        public Builder() {
        }

        private Builder(Format format) {
            id = format.id;
            language = format.language;
            selectionFlags = format.selectionFlags;
            bitrate = format.bitrate;
            codecs = format.codecs;
            sampleMimeType = format.sampleMimeType;
            initializationData = format.initializationData;
            subsampleOffsetUs = format.subsampleOffsetUs;
            channelCount = format.channelCount;
            sampleRate = format.sampleRate;
            accessibilityChannel = format.accessibilityChannel;
            stereoMode = format.stereoMode;
            projectionData = format.projectionData;
        }

        public Builder setId(String id) { this.id = id; return this; }

        public Builder setId(int id) { this.id = Integer.toString(id); return this; }

        public Builder setLanguage(String language) { this.language = language; return this; }

        public Builder setSelectionFlags(int selectionFlags) { this.selectionFlags = selectionFlags; return this; }

        public Builder setBitrate(int bitrate) { this.bitrate = bitrate; return this; }

        public Builder setCodecs(String codecs) { this.codecs = codecs; return this; }

        public Builder setSampleMimeType(String sampleMimeType) { this.sampleMimeType = sampleMimeType; return this; }

        public Builder setInitializationData(List<byte[]> data) { this.initializationData = data; return this; }

        public Builder setSubsampleOffsetUs(long offsetUs) { this.subsampleOffsetUs = offsetUs; return this; }

        public Builder setChannelCount(int channelCount) { this.channelCount = channelCount; return this; }

        public Builder setSampleRate(int sampleRate) { this.sampleRate = sampleRate; return this; }

        public Builder setAccessibilityChannel(int channel) { this.accessibilityChannel = channel; return this; }

        public Builder setStereoMode(int stereoMode) { this.stereoMode = stereoMode; return this; }

        public Builder setProjectionData(byte[] projectionData) { this.projectionData = projectionData; return this; }

        public Format build() {
            return new Format(this);
        }
    }
}
