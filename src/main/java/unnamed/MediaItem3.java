/*
 * Base type for editable media items that pair a decoded MediaFile with a URI and a MediaSource3.
 * The static factories resolve a content URI to a file, decode it, and then let create pick a
 * concrete subclass from the file's media type. Equality goes through isSameMedia, which compares
 * the URI and the file's media identity, and the factories registry serializes the concrete
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.io.File;

public abstract class MediaItem3<FILE extends MediaFile> {
    /**
     * One serializer per concrete subclass, with an empty entry between image and video.
     */
    public static final Serializer2<MediaItem3> factories = DisplayTypeSerializer.of(
            RegistryEntryFactory.entry(EditableAnimatedGif.class, EditableAnimatedGif.Serializer.INSTANCE), //
            RegistryEntryFactory.entry(EditableImage.class, EditableImage.Serializer.INSTANCE), //
            RegistryEntryFactory.emptyEntry(), //
            RegistryEntryFactory.entry(EditableVideo.class, EditableVideo.Serializer.INSTANCE), //
            RegistryEntryFactory.entry(EditableAudio.class, EditableAudioSerializer.INSTANCE) //
    );
    public final FILE file;
    private final Uri uri;
    private final MediaSource3 config;

    protected MediaItem3(FILE file, Uri uri, MediaSource3 config) {
        this.file = file;
        this.uri = uri;
        this.config = config;
    }

    public static MediaItem3 fromContext(Context context, Uri uri, FileType type,
                                     MediaSource3 config) {
        return fromContextWithName(context, uri, type, config, null);
    }

    /**
     * Returns null when the URI cannot be turned into a File or the file cannot be decoded. For
     * type UNKNOWN with a non-null display name, the type passed on becomes FileType.fromMimeType
     * of that name; a null display name leaves it UNKNOWN.
     */
    public static MediaItem3 fromContextWithName(Context context, Uri uri, FileType type,
                                                 MediaSource3 config,
                                                 String mediaName) {
        Assertions.check();
        if (type == FileType.UNKNOWN) {
            String displayName = FileUtils.getFileName(context, uri);
            if (displayName != null) {
                type = FileType.fromMimeType(displayName);
            }
        }
        File file = UriUtils.toFile(context, uri);
        if (file == null) {
            return null;
        }
        MediaFile mediaFile = MediaFile.decodeFile(file, type);
        if (mediaFile == null) {
            return null;
        }
        return fromFileWithName(mediaFile, config, mediaName);
    }

    /**
     * Uses the media file's own URI. fromFileAndUri lets the caller supply a different one, which
     * getUri then returns while getContentUri still returns the file's URI.
     */
    public static MediaItem3 fromFile(MediaFile mediaFile, MediaSource3 config) {
        return create(mediaFile, mediaFile.getUri(), config, null, null);
    }

    public static MediaItem3 fromFileWithName(MediaFile mediaFile, MediaSource3 config,
                                          String mediaName) {
        return create(mediaFile, mediaFile.getUri(), config, null, mediaName);
    }

    public static MediaItem3 fromFileAndUri(MediaFile mediaFile, Uri uri, MediaSource3 config) {
        return create(mediaFile, uri, config, null, null);
    }

    /**
     * Only VIDEO uses mediaFileRef and only IMAGE uses mediaName; the other cases drop them. Each
     * case casts file to the matching subtype, and any media type outside the four cases throws
     * IllegalArgumentException.
     */
    public static MediaItem3 create(MediaFile file, Uri uri, MediaSource3 config,
                                MediaFileRef mediaFileRef, String mediaName) {
        switch (file.mediaType) {
            case IMAGE:
                return new EditableImage((MediaFileRef) file, uri, config, mediaName);
            case VIDEO:
                return new EditableVideo((VideoFile) file, uri, config, mediaFileRef, false);
            case ANIMATED_GIF:
                return new EditableAnimatedGif((AnimatedGifFile) file, uri, config);
            case AUDIO:
                return new EditableAudio((AudioFile) file, uri, config);
            default:
                throw new IllegalArgumentException("Unknown media type");
        }
    }

    private final static void noop() throws Exception {

    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MediaItem3 && isSameMedia((MediaItem3) o);
    }

    public abstract MediaItem3 copy();

    @Override
    public int hashCode() {
        // Combines the file hash and then the URI hash: a file hash of 2 and a URI hash of 5 give
        // 31 * (31 * 0 + 2) + 5 = 67.
        int result = 0;
        result = 31 * result + file.hashCode();
        result = 31 * result + uri.hashCode();
        return result;
    }

    /**
     * The returned action runs noop and does nothing.
     */
    public Action toTask() {
        return MediaItem3::noop;
    }

    /**
     * A null other is unequal, and identity short-circuits the URI and media checks.
     */
    public boolean isSameMedia(MediaItem3 other) {
        return this == other
                || other != null && uri.equals(other.uri) && file.equalsMedia(other.file);
    }

    public abstract float getDuration();

    public Uri getUri() {
        return uri;
    }

    public Size3 getFormat() {
        return file.size;
    }

    public FileType getMediaType() {
        return file.mediaType;
    }

    public Uri getContentUri() {
        return file.getUri();
    }

    public MediaSource3 getConfig() {
        return config;
    }

    /**
     * Compares the file fields of the two media files; other must be non-null.
     */
    public boolean hasSameSource(MediaItem3 other) {
        return file.file.equals(other.file.file);
    }

    public boolean isLoaded() {
        Assertions.check();
        return file.checkDeleted();
    }

    public Single<Boolean> observeReady() {
        return file.delete();
    }
}
