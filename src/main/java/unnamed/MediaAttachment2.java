/*
 * Wraps one ActionEntity media entity, with an optional source Tweet2 and promoted info, and
 * exposes it through the media, source and metadata interfaces it implements. getType classifies
 * the entity as live video (7), playable video (0) or image (3) and throws for anything else;
 * getMedia and getSubtitle branch on that code. Instances come from the Builder, the package
 * constructor or a Parcel, and writeToParcel and the Parcel constructor must handle data, source
 * and metadata in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaAttachment2 implements CompositeLifecycleHost, TweetSource, MediaItem {

    /**
     * Rebuilds instances through the Parcel constructor, so parcel reading is defined in one
     * place.
     */
    public static final Parcelable.Creator<MediaAttachment2> CREATOR =
            new Parcelable.Creator<MediaAttachment2>() {
                @Override
                public MediaAttachment2 createFromParcel(Parcel in) {
                    return new MediaAttachment2(in);
                }

                @Override
                public MediaAttachment2[] newArray(int size) {
                    return new MediaAttachment2[size];
                }
            };

    /**
     * The Builder and Parcel paths pass data through Preconditions2.checkNotNull; the package
     * constructor stores whatever it is given.
     */
    final private ActionEntity data;
    final private Tweet2 source;
    final private PromotedTweetInfo metadata;


    MediaAttachment2(ActionEntity data, Tweet2 source, PromotedTweetInfo metadata) {
        this.data = data;
        this.source = source;
        this.metadata = metadata;
    }

    private MediaAttachment2(Builder builder) {
        this(
            Preconditions2.checkNotNull(Builder.getData(builder)),
            Builder.getSource(builder),
            Builder.getMetadata(builder)
        );
    }

    public MediaAttachment2(Parcel in) {
        data = Preconditions2.checkNotNull(IntentExtras.readSerializable(in, ActionEntity.SERIALIZER));
        // Source and metadata may come back absent; only data goes through the not-null check.
        source = in.readParcelable(Tweet2.class.getClassLoader());
        metadata = IntentExtras.readSerializable(in, PromotedTweetInfo.SERIALIZER);
    }

    static ActionEntity getData(MediaAttachment2 media) {
        return media.data;
    }

    static Tweet2 getSource(MediaAttachment2 media) {
        return media.source;
    }

    static PromotedTweetInfo getMetadata(MediaAttachment2 media) {
        return media.metadata;
    }

    /**
     * Needs data.videoInfo; takes the variant VariantSelector chooses for the current network
     * status and falls back to an empty string when none is chosen.
     */
    private ParcelableItem2 buildMediaOptions() {
        NetworkStatus network = BaseNetworkMonitor.get().getNetworkStatus();
        List imageVariants = Preconditions2.checkNotNull(data.videoInfo).variants;

        return MediaEntityUtils.createMediaOptions((String) VariantSelector.INSTANCE.select(imageVariants, network).orElse(""), data, source);
    }

    @Override
    public float getScore() {
        // Uses the entity's aspect ratio when a size is known, otherwise 16/9, about 1.78.
        if (!data.size.isEmpty()) {
            return data.size.getAspectRatio();
        }
        return 16f / 9f;
    }

    @Override
    public boolean isVerified() {
        return false;
    }

    @Override
    public String getDisplayName() {
        // Duration is scaled by 1000 before formatting, e.g. 12.5 becomes 12500; zero or negative
        // durations give null.
        float videoDuration = Preconditions2.checkNotNull(data.videoInfo).duration;
        return videoDuration > 0 ? RelativeTimeFormatter.formatElapsedClock((long) (videoDuration * 1000f)) : null;
    }

    @Override
    public long getCreatedAtMillis() {
        UploadTime uploadTime = data.uploadTime;
        // -1 marks an entity without an upload time.
        return uploadTime != null ? uploadTime.timestamp : -1;
    }

    @Override
    public String getSubtitle() {
        VideoInfo videoInfo = data.videoInfo;
        if (videoInfo == null) {
            return "";
        }

        // Live entries (type 7) use the stream URL via orEmptyString; other videos use the first
        // variant's URL, or an empty string when the list is empty.
        if (getType() == 7) {
            return Preconditions2.orEmptyString(MediaEntityUtils.getStreamUrl(data));
        }

        return !data.videoInfo.variants.isEmpty() ? data.videoInfo.variants.get(0).url : "";
    }

    @Override
    public LoadableParcelable getMedia() {
        // getType throws for unsupported entities, so this call can fail before any case is
        // matched.
        switch (getType()) {
            case 3:
            case 0:
            case 7:
                return new MediaLoadable(this, buildMediaOptions());
            default:
                return new UnsupportedLoadable();
        }
    }

    @Override
    public int getType() {
        // Order matters: the live test runs first, so an entity passing both video tests gets 7;
        // the image test does not look at mediaType.
        if (MediaEntityUtils.isLiveVideo(data) && data.mediaType == ActionEntity.MediaType.VIDEO) {
            return 7;
        } else if (MediaEntityUtils.isPlayableVideo(data) && data.mediaType == ActionEntity.MediaType.VIDEO) {
            return 0;
        } else if (MediaEntityUtils.isImage(data)) {
            return 3;
        } else {
            throw new IllegalStateException("Unsupported media type");
        }
    }

    @Override
    public Tweet2 getSource() {
        return this.source;
    }

    @Override
    public MediaOrigin getTimeline() {
        return MediaOrigin.ATTACHMENT;
    }

    @Override
    public ImageSpec getUserIdentity() {
        // Builds an image spec from the media URL and size, with null as the third argument.
        return new ImageInfo2(data.mediaUrl, data.size, null);
    }

    @Override
    public String getId() {
        return String.valueOf(data.id);
    }

    @Override
    public String getKey() {
        return data.getMediaKey();
    }

    @Override
    public SourceProvider createSourceProvider() {
        return new SourceProvider() {

            @Override
            public String getSourceText() {
                // Null when there is no source Tweet2.
                return source != null ? source.getSourceText() : null;
            }

            @Override
            public ContentDescriptor createContent(EventContext eventContext) {
                // Describes the entity's source location when present, otherwise empty content.
                SourceLocation sourceLocation = data.sourceLocation;
                return sourceLocation != null
                    ? new ContentDescriptor.Builder(new SourceLocationContent(sourceLocation)).build()
                    : new ContentDescriptor.Builder(EmptyContent.INSTANCE).build();
            }

            @Override
            public ScribeItem createScribeItem(EventContext eventContext) {
                // Without a source tweet an empty ScribeItem is returned.
                return source != null
                    ? ScribeItemFactory.create(eventContext.getScribeContext(), source, null)
                    : new ScribeItem();
            }

            @Override
            public PromotedTweetInfo getPromotedInfo() {
                // Explicit metadata wins; otherwise the source tweet's socialContext, or null when
                // there is no source.
                return metadata != null
                    ? metadata
                    : source != null ? source.socialContext : null;
            }
        };
    }

    @Override
    public MetadataProvider createMetadataProvider() {
        return new MetadataProvider() {
            @Override
            public String getMediaName() {
                // Reads the outer instance's fields through its static accessors.
                return MediaNames.fromEntity(MediaAttachment2.getData(MediaAttachment2.this));
            }

            @Override
            public ParcelableLabeled getLabel() {
                return new LabeledContent(MediaEntityUtils.createLabel(MediaAttachment2.getSource(MediaAttachment2.this), MediaAttachment2.getData(MediaAttachment2.this)));
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order data, source, metadata must match the reads in the Parcel constructor.
        IntentExtras.writeSerializable(dest, data, ActionEntity.SERIALIZER);
        dest.writeParcelable(source, flags);
        IntentExtras.writeSerializable(dest, metadata, PromotedTweetInfo.SERIALIZER);
    }

    public static final class Builder extends ObjectBuilder<MediaAttachment2> {
        private ActionEntity data;
        private Tweet2 source;
        private PromotedTweetInfo metadata;

        static ActionEntity getData(Builder builder) {
            return builder.data;
        }

        static PromotedTweetInfo getMetadata(Builder builder) {
            return builder.metadata;
        }

        static Tweet2 getSource(Builder builder) {
            return builder.source;
        }

        @Override
        public boolean isValidBase() {
            // Requires data and a playable video; image entities that are not playable video fail
            // this check.
            return data != null && MediaEntityUtils.isPlayableVideo(data);
        }

        @Override
        protected MediaAttachment2 createInstance() {
            // Goes through the private constructor, which puts data through checkNotNull.
            return new MediaAttachment2(this);
        }

        public MediaAttachment2.Builder setData(ActionEntity data) {
            this.data = data;
            return this;
        }

        public MediaAttachment2.Builder setMetadata(PromotedTweetInfo metadata) {
            this.metadata = metadata;
            return this;
        }

        public MediaAttachment2.Builder setSource(Tweet2 source) {
            this.source = source;
            return this;
        }
    }
}
