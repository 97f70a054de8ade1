/*
 * Immutable metadata entry carrying a capture frame rate and a temporal layer count, parcelable
 * through CREATOR and the private Parcel constructor. writeToParcel writes the float and then the
 * int, and the Parcel constructor reads them in that order. equals compares both fields exactly,
 * and hashCode combines the same two fields starting from 17. toByteArray, toRecord and applyTo
 * all pass this entry to EntryDefaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.exoplayer2.Format;

/**
 * Metadata entry holding the capture frame rate and temporal layer count of a video stream.
 */
public final class VideoLayerConfig implements StreamMetadata.Entry {

    public static final Parcelable.Creator<VideoLayerConfig> CREATOR = new Parcelable.Creator<VideoLayerConfig>() {

        @Override
        public VideoLayerConfig createFromParcel(Parcel in) {
            return new VideoLayerConfig(in);
        }

        @Override
        public VideoLayerConfig[] newArray(int size) {
            return new VideoLayerConfig[size];
        }

    };

    /** The frame rate at which the video is captured. */
    public final float captureFrameRate;

    /** The number of SVC temporal layers. */
    public final int temporalLayerCount;

    /** Constructs a new configuration with the specified values. */
    public VideoLayerConfig(float captureFrameRate, int temporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    private VideoLayerConfig(Parcel in) {
        // The read order must match writeToParcel: the float first, then the int.
        this.captureFrameRate = in.readFloat();
        this.temporalLayerCount = in.readInt();
    }

    @Override
    public byte[] toByteArray() {
        return EntryDefaults.toByteArray(this);
    }

    @Override
    public Format toRecord() {
        return EntryDefaults.toRecord(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoLayerConfig.class != obj.getClass()) {
            return false;
        }
        VideoLayerConfig other = (VideoLayerConfig) obj;
        return captureFrameRate == other.captureFrameRate
                && temporalLayerCount == other.temporalLayerCount;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // If the frame rate hashes to h and the layer count is 2, the result is 31 * (31 * 17 + h)
        // + 2.
        result = 31 * result + FloatHashes.hash(captureFrameRate);
        result = 31 * result + temporalLayerCount;
        return result;
    }

    @Override
    public String toString() {
        // Produces, for example, "smta: captureFrameRate=30.0, svcTemporalLayerCount=2".
        return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount="
                + temporalLayerCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.temporalLayerCount);
    }

    @Override
    public void applyTo(com.google.android.exoplayer2.j0.b format) {
        EntryDefaults.applyTo(this, format);
    }

}
