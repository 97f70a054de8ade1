package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * A media file on the device (an image, a video, an animated GIF, audio, ...): the file, its size in
 * pixels and its type, with the content uri it came from and the alt text and MD5 hash that an upload
 * sends with it. The kinds of media are its subclasses.
 */
public abstract class MediaFile {
    /** Any kind of media file, written with its kind. */
    public static final Serializer2<MediaFile> SERIALIZER = new MediaFileSerializer();
    public static final Serializer2<MediaFile> serializer = SERIALIZER;
    public final File file;
    public final Size3 size;
    public final FileType mediaType;
    /** The content uri that the file was read from; null when it came from the file itself. */
    public final Uri uri;
    private String altText;
    private String md5Hash;

    protected MediaFile(File file, Size3 size, FileType mediaType) {
        this(file, size, mediaType, null, null);
    }

    protected MediaFile(File file, Size3 size, FileType mediaType, String altText, Uri uri) {
        this.file = file;
        this.size = size;
        this.mediaType = mediaType;
        this.altText = altText;
        this.uri = uri;
    }

    /** The uri to read the media from: the content uri it came from, else the file's own. */
    public Uri getUri() {
        return uri != null ? uri : Uri.fromFile(file);
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public String getMd5Hash() {
        return md5Hash;
    }

    public void setMd5Hash(String md5Hash) {
        this.md5Hash = md5Hash;
    }

    public long getFileSize() {
        return file.length();
    }

    public boolean isAnimated() {
        return mediaType == FileType.ANIMATED_GIF;
    }

    /** The same media: the same kind, the same file and the same size. */
    public boolean equalsMedia(MediaFile other) {
        return this == other || other != null && mediaType == other.mediaType
                && file.equals(other.file) && ObjectUtils.areEqual(size, other.size);
    }

    /** Whether the file is still there to be read. */
    public boolean checkDeleted() {
        return file.exists();
    }

    /** Deletes the file off the calling thread; the result says whether it was deleted. */
    public Single<Boolean> delete() {
        return Single.fromCallable(() -> file.delete()).subscribeOn(Schedulers.io());
    }

    /**
     * Reads a file on the device as the given kind of media: an image's or a GIF's size from its
     * header, a video's or an audio recording's from its metadata. Null when the file can't be read
     * as that kind, or the kind is none of these. Reads the file, so not on the main thread.
     */
    public static MediaFile decodeFile(File file, FileType type) {
        if (file == null || !file.exists()) {
            return null;
        }
        switch (type) {
            case IMAGE:
            case ANIMATED_GIF: {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    return null;
                }
                Size3 size = Size3.of(options.outWidth, options.outHeight);
                return type == FileType.IMAGE ? MediaFileRef.create(file, size) : AnimatedGifFile.create(file, size);
            }
            case VIDEO:
                return VideoFile.fromFile(file);
            case AUDIO:
                return AudioFile.fromFile(file);
            default:
                return null;
        }
    }

    /**
     * Reads the media that a uri names as the given kind, off the main thread: a file uri is read in
     * place, any other is first copied into the app's cache. Empty when it can't be read as that kind.
     */
    public static Single<NullableOptional<MediaFile>> loadFromUri(Context context, Uri uri, FileType type) {
        return Single.fromCallable(() -> NullableOptional.ofNullable(readFromUri(context, uri, type)))
                .subscribeOn(Schedulers.io());
    }

    public static Single<NullableOptional<MediaFile>> fromUri(Context context, Uri uri, FileType type) {
        return loadFromUri(context, uri, type);
    }

    private static MediaFile readFromUri(Context context, Uri uri, FileType type) throws IOException {
        File file = UriUtils.toFile(context, uri);
        if (file == null) {
            File dir = new File(context.getCacheDir(), "media");
            dir.mkdirs();
            file = new File(dir, "media_" + System.nanoTime() + (type.extension.isEmpty() ? "" : "." + type.extension));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return decodeFile(file, type);
    }

    /** A number from the retriever's metadata, 0 when it has none. */
    public static int extractIntMetadata(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        try {
            return value != null ? Integer.parseInt(value.trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads the fields that the kinds' serializers write after their own: the alt text (from
     * version 1) and the content uri (from version 2); older data has none.
     */
    public static class SerializationHelper {
        public static String readAltText(Input input, int version) throws IOException {
            return version >= 1 ? input.readString() : null;
        }

        public static Uri readUri(Input input, int version) throws IOException, ClassNotFoundException {
            return version >= 2 ? input.readNullable(UriSerializer.INSTANCE) : null;
        }
    }

    /** Writes a media file of any kind with its kind, and reads it back as that kind. */
    public static class MediaFileSerializer extends Serializer2<MediaFile> {
        private Serializer2<MediaFile> kinds;

        private Serializer2<MediaFile> kinds() {
            // Made on first use: the kinds' serializers are their own classes' fields.
            if (kinds == null) {
                kinds = DisplayTypeSerializer.of(
                        RegistryEntryFactory.entry(MediaFileRef.class, MediaFileRef.serializer),
                        RegistryEntryFactory.entry(AnimatedGifFile.class, AnimatedGifFile.SERIALIZER),
                        RegistryEntryFactory.entry(VideoFile.class, VideoFile.SERIALIZER),
                        RegistryEntryFactory.entry(AudioFile.class, AudioFile.SERIALIZER));
            }
            return kinds;
        }

        @Override
        protected void serialize(Output<?> output, MediaFile value) throws IOException {
            kinds().encode(output, value);
        }

        @Override
        public MediaFile deserialize(Input input) throws IOException, ClassNotFoundException {
            return kinds().deserialize(input);
        }
    }

    /** The same reads, under the name that other kinds' serializers use. */
    public static class BaseSerializer extends SerializationHelper {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaFile && equalsMedia((MediaFile) o);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(file, size, mediaType);
    }
}
