/*
 * Media item that adds a Tweet2 attachment and muted, visible and promoted flags to
 * AutoPlayMediaItem. It is built either from its Builder or from a Parcel, and writeToParcel must
 * write fields in the same order that the Parcel constructor reads them. The attachment decides
 * the playback source and the request factory, and visible decides availability.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableItem extends AutoPlayMediaItem implements CompositeLifecycleHost, TweetHolder {

    /**
     * Android calls createFromParcel, which goes to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {
        public ParcelableItem createFromParcel(Parcel in) {
            return new ParcelableItem(in);
        }

        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };
    /**
     * Can be null: getPlaybackSource then returns PlaybackSource.NONE.
     */
    private final Tweet2 attachment;
    /**
     * The three flags are not part of equals or hashCode, so two items that differ only in these
     * flags compare equal.
     */
    private boolean muted;
    private boolean visible;
    private boolean promoted;

    public static final class Builder extends ObjectBuilder<ParcelableItem> {
        private Tweet2 attachment;
        private Broadcast entry;
        private boolean muted;
        private String label;
        private long timestamp;
        private String key;
        private boolean sensitive;
        private boolean promoted;
        /**
         * Visible is the only flag that defaults to true, so a built item is available unless
         * setVisible(false) is called; muted, sensitive and promoted default to false.
         */
        private boolean visible = true;

        static Broadcast getEntry(Builder builder) {
            return builder.entry;
        }

        static String getKey(Builder builder) {
            return builder.key;
        }

        static boolean isSensitive(Builder builder) {
            return builder.sensitive;
        }

        static boolean isMuted(Builder builder) {
            return builder.muted;
        }

        static boolean isPromoted(Builder builder) {
            return builder.promoted;
        }

        static boolean isVisible(Builder builder) {
            return builder.visible;
        }

        static String getLabel(Builder builder) {
            return builder.label;
        }

        static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        static Tweet2 getAttachment(Builder builder) {
            return builder.attachment;
        }

        /**
         * The constructor is private, so this factory is the only way to get a Builder.
         */
        public static Builder create() {
            return new Builder();
        }

        private Builder() {
        }

        public Builder setPromoted(boolean promoted) {
            this.promoted = promoted;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setAttachment(Tweet2 t2) {
            this.attachment = t2;
            return this;
        }

        @Override
        protected ParcelableItem createInstance() {
            return new ParcelableItem(this);
        }

        public Builder setEntry(Broadcast entry) {
            this.entry = entry;
            return this;
        }

        public Builder setSensitive(boolean sensitive) {
            this.sensitive = sensitive;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: the superclass fields, attachment, muted,
     * visible, promoted.
     */
    protected ParcelableItem(Parcel in) {
        super(in);
        this.attachment = (Tweet2) in.readParcelable(Tweet2.class.getClassLoader());
        // Booleans are stored as ints: only 1 reads as true and any other value reads as false.
        this.muted = in.readInt() == 1;
        this.visible = in.readInt() == 1;
        this.promoted = in.readInt() == 1;
    }

    public ParcelableItem(Builder builder) {
        // Entry, label, timestamp, sensitive and key go to the superclass; muted, visible,
        // attachment and promoted stay in this class.
        super(Builder.getEntry(builder), Builder.getLabel(builder), Builder.getTimestamp(builder), Builder.isSensitive(builder), Builder.getKey(builder));
        this.muted = Builder.isMuted(builder);
        this.visible = Builder.isVisible(builder);
        this.attachment = Builder.getAttachment(builder);
        this.promoted = Builder.isPromoted(builder);
    }

    @Override
    public RequestFactory createRequestFactory() {
        // Combines the inherited tweet and durationMillis with the attachment and the global
        // player and broadcast configurations.
        return new EventRequestFactory(this.tweet, this.attachment, this.durationMillis, PlayerSubgraph.get().getPlayerConfig(), BroadcastSubgraph.getCompanion().getBroadcastConfig());
    }

    /**
     * Zero is the Parcelable value that means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals a plain ParcelableItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParcelableItem that = (ParcelableItem) o;
        return super.equals(that) && ObjectUtils.equals(this.attachment, that.attachment);
    }

    public int hashCode() {
        // Adds the attachment's hash to the superclass hash, which covers the same state that
        // equals compares.
        return super.hashCode() + ObjectUtils.hashCode(this.attachment);
    }

    public Tweet2 getSource() {
        return this.attachment;
    }

    @Override
    protected boolean isAvailable(Broadcast broadcast) {
        // A hidden item is unavailable for any broadcast, and the superclass check runs only when
        // visible is true.
        return this.visible && super.isAvailable(broadcast);
    }

    public boolean isPromoted() {
        return this.promoted;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, then the attachment, then the flags as 1 or 0. For
        // example, muted true, visible false and promoted false are written as 1, 0, 0.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.attachment, flags);
        dest.writeInt(this.muted ? 1 : 0);
        dest.writeInt(this.visible ? 1 : 0);
        dest.writeInt(this.promoted ? 1 : 0);
    }

    public boolean isMuted() {
        return this.muted;
    }

    /**
     * There are three cases: no attachment gives NONE, an attachment for which
     * PlaybackSources.hasMedia is true gives a MediaTweetPlaybackSource, and any other attachment
     * gives a TweetPlaybackSource.
     */
    public PlaybackSource getPlaybackSource() {
        if (this.attachment == null) {
            return PlaybackSource.NONE;
        }
        if (PlaybackSources.hasMedia(this.attachment)) {
            return new MediaTweetPlaybackSource(this.attachment);
        }
        return new TweetPlaybackSource(this.attachment);
    }
}
