/*
 * Represents an SVG media file with a size, optional alt text and an optional alt reference, and
 * provides a versioned serializer for it. The serializer writes the path, size, alt text and URI
 * in that order and reads them back in the same order. The alt fields are read through helpers
 * that receive the stored version.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class SvgMedia extends MediaFile {
    public static final Serializer2<SvgMedia> serializer2 = new SvgMediaSerializer();

    SvgMedia(File file, Size3 size) {
        // The short constructor leaves both alt text and alt reference null.
        this(file, size, null, null /* altRef */);
    }

    SvgMedia(File file, Size3 size, String altText, Uri altRef) {
        super(file, size, FileType.SVG, altText, altRef);
    }

    public static SvgMedia create(File file, Size3 size) {
        return new SvgMedia(file, size);
    }

    private static class SvgMediaSerializer extends ObjectSerializer2<SvgMedia> {
        SvgMediaSerializer() {
            super(2);
        }

        @Override
        protected SvgMedia deserialize(Input input, int version)
                throws IOException, ClassNotFoundException {
            // checkNotBlank rejects a blank stored path before the File is built.
            File file = new File(Preconditions2.checkNotBlank(input.readString()));
            Size3 size = DisplayTypeSerializer.INSTANCE.read(input);
            String altText = MediaFile.BaseSerializer.readAltText(input, version);
            Uri uriRef = MediaFile.BaseSerializer.readUri(input, version);

            return new SvgMedia(file, size, altText, uriRef);
        }

        @Override
        protected void serialize(Output output, SvgMedia media) throws IOException {
            output.writeString(media.file.getPath())
                    .writeValue(media.size, DisplayTypeSerializer.INSTANCE)
                    .writeString(media.getAltText())
                    .writeValue(media.altRef, UriSerializer.INSTANCE);
        }
    }
}
