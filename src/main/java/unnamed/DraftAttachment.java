package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * A media attachment of a draft post: the uri that keys it in the draft (its preview), the content uri
 * of the media, its kind and source, and the editable media once it is ready.
 * <p>
 * The state says how far the media has come: {@link #STATE_PENDING} (known by its uris only),
 * {@link #STATE_LOADED} (its file is read) and {@link #STATE_EDITABLE} (ready to edit and send).
 * {@link #getMedia(int)} gives the media only when it has reached the state asked for.
 */
public class DraftAttachment {
    public static final int STATE_PENDING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_EDITABLE = 3;
    public static final Serializer2<DraftAttachment> SERIALIZER = new DraftAttachmentSerializer();

    public final Uri uri;
    public final Uri mediaUri;
    public final FileType type;
    public final MediaSource3 mediaSource;
    private final MediaItem3 media;
    private final int state;

    /** The attachment of media that is ready. */
    public DraftAttachment(MediaItem3 media) {
        this(media.getUri(), media.getContentUri(), media.getMediaType(), media.getConfig(), media);
    }

    /** Ready when the media is given, else pending. */
    public DraftAttachment(Uri uri, Uri mediaUri, FileType fileType, MediaSource3 mediaSource, MediaItem3 media) {
        this(uri, mediaUri, fileType, mediaSource, media, media != null ? STATE_EDITABLE : STATE_PENDING);
    }

    public DraftAttachment(Uri uri, Uri mediaUri, FileType fileType, MediaSource3 mediaSource, MediaItem3 media,
                           int state) {
        this.uri = uri;
        this.mediaUri = mediaUri;
        this.type = fileType;
        this.mediaSource = mediaSource;
        this.media = media;
        this.state = state;
    }

    /** The media when it has reached at least the given state, else null. */
    public MediaItem3 getMedia(int minState) {
        return state >= minState ? media : null;
    }

    public int getState() {
        return state;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    public FileType getFileType() {
        return type;
    }

    public MediaSource3 getMediaSource() {
        return mediaSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DraftAttachment)) {
            return false;
        }
        DraftAttachment other = (DraftAttachment) o;
        return state == other.state && ObjectUtils.areEqual(uri, other.uri)
                && ObjectUtils.areEqual(mediaUri, other.mediaUri) && type == other.type
                && ObjectUtils.areEqual(mediaSource, other.mediaSource) && ObjectUtils.areEqual(media, other.media);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(uri, mediaUri, type, mediaSource, media, state);
    }

    private static class DraftAttachmentSerializer extends ObjectSerializer2<DraftAttachment> {
        @Override
        protected DraftAttachment deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Read in the order serialize writes: uri, media uri, kind, source, media, state.
            Uri uri = input.readNotNullObject(UriSerializer.INSTANCE);
            Uri mediaUri = input.readNullable(UriSerializer.INSTANCE);
            FileType fileType = FileType.values()[input.readInt()];
            MediaSource3 source = input.readNotNullObject(MediaSource3.SERIALIZER);
            MediaItem3 media = input.readNullable(MediaItem3.factories);
            return new DraftAttachment(uri, mediaUri, fileType, source, media, input.readInt());
        }

        @Override
        protected void serialize(Output output, DraftAttachment attachment) throws IOException {
            output.writeNotNullObject(attachment.uri, UriSerializer.INSTANCE)
                    .writeNullable(attachment.mediaUri, UriSerializer.INSTANCE)
                    .writeInt(attachment.type.ordinal())
                    .writeNotNullObject(attachment.mediaSource, MediaSource3.SERIALIZER)
                    .writeNullable(attachment.media, MediaItem3.factories)
                    .writeInt(attachment.state);
        }
    }
}
