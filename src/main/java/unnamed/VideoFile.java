package unnamed;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * A video file on the device: a {@link MediaFile} of kind VIDEO with its length and bit rate, read from
 * the file's metadata. The editable video's trim range runs over its length.
 */
public class VideoFile extends MediaFile {
    public static final Serializer2<VideoFile> SERIALIZER = new VideoFileSerializer();
    public static final Serializer2<VideoFile> serializer = SERIALIZER;
    /** The video's length in milliseconds (the name its trim-range callers give it). */
    public final int pageCount;
    /** Bits a second, 0 when the metadata gives none. */
    public final int bitrate;

    VideoFile(File file, Size3 size, int durationMs, int bitrate, String altText, Uri uri) {
        super(file, size, FileType.VIDEO, altText, uri);
        this.pageCount = durationMs;
        this.bitrate = bitrate;
    }

    public static VideoFile create(File file, Size3 size, int durationMs, int bitrate) {
        return new VideoFile(file, size, durationMs, bitrate, null, null);
    }

    /** Reads the size (as displayed, rotation applied), length and bit rate; null when the file is no video. */
    public static VideoFile fromFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            int width = MediaFile.extractIntMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int height = MediaFile.extractIntMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int rotation = MediaFile.extractIntMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int duration = MediaFile.extractIntMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
            int bitrate = MediaFile.extractIntMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE);
            Size3 size = Size3.of(width, height).rotated(rotation);
            if (size.isEmpty() || duration <= 0) {
                return null;
            }
            return create(file, size, duration, bitrate);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public Uri toUri() {
        return getUri();
    }

    public boolean isSameAs(VideoFile other) {
        return equalsMedia(other) && other.pageCount == pageCount;
    }

    private static class VideoFileSerializer extends ObjectSerializer2<VideoFile> {
        VideoFileSerializer() {
            super(2);
        }

        @Override
        protected VideoFile deserialize(Input input, int revision) throws IOException, ClassNotFoundException {
            // Read in the order serialize writes: path, width, height, length, bit rate, alt text, uri.
            File file = new File(Preconditions2.checkNotBlank(input.readNotNullString()));
            Size3 size = Size3.of(input.readInt(), input.readInt());
            int duration = input.readInt();
            int bitrate = input.readInt();
            String altText = MediaFile.SerializationHelper.readAltText(input, revision);
            Uri uri = MediaFile.SerializationHelper.readUri(input, revision);
            return new VideoFile(file, size, duration, bitrate, altText, uri);
        }

        @Override
        protected void serialize(Output output, VideoFile object) throws IOException {
            output.writeString(object.file.getPath())
                    .writeInt(object.size.getWidth())
                    .writeInt(object.size.getHeight())
                    .writeInt(object.pageCount)
                    .writeInt(object.bitrate)
                    .writeString(object.getAltText())
                    .writeNullable(object.uri, UriSerializer.INSTANCE);
        }
    }
}
