/*
 * Parcelable list entry that wraps a MediaFile and a long position, exposed through TopicsEntity
 * and MediaAttachment. The file's uri string serves as both id and subtitle. getMedia builds an
 * audio media item from that uri and uses the position as owner id. writeToParcel puts the file in
 * a Bundle under MEDIA_FILE_BUNDLE_KEY and then writes the position, and the Parcel constructor
 * reads them back in that order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFileItem implements TopicsEntity, MediaAttachment {
    public static final Parcelable.Creator<MediaFileItem> CREATOR = new Parcelable.Creator<MediaFileItem>() {
        @Override
        public MediaFileItem[] newArray(int size) {
            return new MediaFileItem[size];
        }

        @Override
        public MediaFileItem createFromParcel(Parcel parcel) {
            return new MediaFileItem(parcel);
        }
    };
    private final MediaFile mediaFile;
    private final long position;

    protected MediaFileItem(Parcel in) {
        // Reads in writeToParcel's order, bundle first and then the long, so the two methods must
        // change together.
        this.mediaFile = Preconditions2.checkNotNull(IntentExtras.getBundleSerializable(in.readBundle(), "MEDIA_FILE_BUNDLE_KEY", MediaFile.serializer));
        this.position = in.readLong();
    }

    public MediaFileItem(MediaFile mediaFile, long position) {
        this.mediaFile = mediaFile;
        this.position = position;
    }

    @Override
    public float getScore() {
        return this.mediaFile.size.getAspectRatio();
    }

    @Override
    public boolean isVerified() {
        return false;
    }

    @Override
    public String getDisplayName() {
        // The file must be an AudioFile, or the cast throws ClassCastException. The duration is
        // narrowed to int, so values above Integer.MAX_VALUE milliseconds, about 24.8 days, wrap.
        return FileNameUtil.formatDuration((int) ((AudioFile) this.mediaFile).getAudioRecordingData().getDurationMillis());
    }

    @Override
    public long getCreatedAtMillis() {
        return 0L;
    }

    @Override
    public String getSubtitle() {
        return this.mediaFile.getUri().toString();
    }

    @Override
    public String getId() {
        return this.mediaFile.getUri().toString();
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
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MediaFileItem other = (MediaFileItem) obj;
        // Two items are equal when equalsMedia accepts both files and their positions match.
        if (!this.mediaFile.equalsMedia(other.mediaFile) || this.position != other.position) {
            return false;
        }
        return true;
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.mediaFile, this.position);
    }

    @Override
    public LoadableParcelable getMedia() {
        // The source url and the media uuid both come from the same uri string, and the position
        // becomes the OwnerId.
        return new MediaItemLoader(this, new AudioMedia.AudioBuilder().setSourceUrl(this.mediaFile.getUri().toString()).setMediaUuid(MediaUuid2.fromString(this.mediaFile.getUri().toString())).setOwnerId(new OwnerId(this.position)).build());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle bundle = new Bundle();
        // Serialises the file into a fresh Bundle with MediaFile.serializer under the same key the
        // Parcel constructor reads.
        parcel.writeBundle(IntentExtras.putBundleSerializable(bundle, "MEDIA_FILE_BUNDLE_KEY", this.mediaFile, MediaFile.serializer));
        parcel.writeLong(this.position);
    }

    @Override
    public UserIdentity getUserIdentity() {
        return null;
    }

    @Override
    public TimelineSource getTimeline() {
        return TimelineSource.DEFAULT;
    }
}
