/*
 * Media file type for animated GIFs that stores the file path, pixel size, optional alt text and
 * optional Uri. Its serializer writes these fields and reads them back in the same fixed order.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class AnimatedGifFile extends MediaFile {
    public static final Serializer2<AnimatedGifFile> SERIALIZER = new AnimatedGifSerializer();

    AnimatedGifFile(File file, Size3 size) {
        this(file, size, null, null);
    }

    AnimatedGifFile(File file, Size3 size, String altText, Uri uri) {
        super(file, size, FileType.ANIMATED_GIF, altText, uri);
    }

    public static AnimatedGifFile create(File file, Size3 size) {
        return new AnimatedGifFile(file, size);
    }

    private static class AnimatedGifSerializer extends ObjectSerializer2<AnimatedGifFile> {

        AnimatedGifSerializer() {
            super(2);
        }

        @Override
        protected AnimatedGifFile deserialize(Input input, int revision) throws IOException, ClassNotFoundException {
            File file = new File(Preconditions2.checkNotBlank(input.readNotNullString()));
            // Width is read before height, mirroring the order serialize writes them; swapping
            // either side would transpose the size.
            Size3 size = Size3.of(input.readInt(), input.readInt());
            // Alt text and Uri reading is delegated to MediaFile.SerializationHelper, together
            // with the revision number this method receives.
            String altText = MediaFile.SerializationHelper.readAltText(input, revision);
            Uri uri = MediaFile.SerializationHelper.readUri(input, revision);
            return new AnimatedGifFile(file, size, altText, uri);
        }

        @Override
        protected void serialize(Output output, AnimatedGifFile object) throws IOException {
            // Field order here must match deserialize: path, width, height, alt text, then the Uri
            // written as nullable.
            output.writeString(object.file.getPath())
                    .writeInt(object.size.getWidth())
                    .writeInt(object.size.getHeight())
                    .writeString(object.getAltText())
                    .writeNullable(object.uri, UriSerializer.INSTANCE);
        }
    }
}
