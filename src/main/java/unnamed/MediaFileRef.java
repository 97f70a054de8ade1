package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * An image file on the device: a {@link MediaFile} of kind IMAGE, the file that an editable image and
 * a video's edit session hold.
 */
public class MediaFileRef extends MediaFile {
    public static final Serializer2<MediaFileRef> serializer = new ImageFileSerializer();
    public static final Serializer2<MediaFileRef> SERIALIZER = serializer;

    MediaFileRef(File file, Size3 size) {
        this(file, size, null, null);
    }

    MediaFileRef(File file, Size3 size, String altText, Uri uri) {
        super(file, size, FileType.IMAGE, altText, uri);
    }

    public static MediaFileRef create(File file, Size3 size) {
        return new MediaFileRef(file, size);
    }

    /** The still image of an animated GIF's file, keeping its alt text and uri. */
    public static MediaFileRef wrap(AnimatedGifFile gif) {
        return new MediaFileRef(gif.file, gif.size, gif.getAltText(), gif.uri);
    }

    private static class ImageFileSerializer extends ObjectSerializer2<MediaFileRef> {
        ImageFileSerializer() {
            super(2);
        }

        @Override
        protected MediaFileRef deserialize(Input input, int revision) throws IOException, ClassNotFoundException {
            // Read in the order serialize writes: path, width, height, alt text, uri.
            File file = new File(Preconditions2.checkNotBlank(input.readNotNullString()));
            Size3 size = Size3.of(input.readInt(), input.readInt());
            String altText = MediaFile.SerializationHelper.readAltText(input, revision);
            Uri uri = MediaFile.SerializationHelper.readUri(input, revision);
            return new MediaFileRef(file, size, altText, uri);
        }

        @Override
        protected void serialize(Output output, MediaFileRef object) throws IOException {
            output.writeString(object.file.getPath())
                    .writeInt(object.size.getWidth())
                    .writeInt(object.size.getHeight())
                    .writeString(object.getAltText())
                    .writeNullable(object.uri, UriSerializer.INSTANCE);
        }
    }
}
