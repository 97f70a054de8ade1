/*
 * Immutable media description (title, description, dimensions, url and alt text), built through
 * its Builder and written or read by SERIALIZER. The serializer writes the six fields in a fixed
 * order and reads them back in that order into a new Builder, whose createInstance produces the
 * object. The field order and any new field must change on both sides together, or stored data is
 * misread. The Builder's static accessors let the private constructor copy the builder's fields.
 */
package unnamed;

import java.io.IOException;

public class MediaMetadata {

    public static final Serializer2<MediaMetadata> SERIALIZER = new Serializer();

    public final String title;
    public final String description;
    public final int width;
    public final int height;
    public final String url;
    public final String altText;

    private MediaMetadata(Builder builder) {
        // Only the title goes through Preconditions2.orEmptyString. Description, url and alt text
        // are copied as given and may stay null.
        title = Preconditions2.orEmptyString(Builder.titleOf(builder));
        description = Builder.descriptionOf(builder);
        // Width and height are 0 when never set on the builder.
        width = Builder.widthOf(builder);
        height = Builder.heightOf(builder);
        url = Builder.urlOf(builder);
        altText = Builder.altTextOf(builder);
    }

    /**
     * Each setter returns this for chaining. Fields left unset become null or 0 in the built
     * object.
     */
    public static final class Builder extends unnamed.Builder<MediaMetadata> {
        private String title;
        private String description;
        private int width;
        private int height;
        private String url;
        private String altText;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAltText(String altText) {
            this.altText = altText;
            return this;
        }

        @Override
        protected MediaMetadata createInstance() {
            return new MediaMetadata(this);
        }

        static String urlOf(Builder builder) {
            return builder.url;
        }

        static String altTextOf(Builder builder) {
            return builder.altText;
        }

        static int heightOf(Builder builder) {
            return builder.height;
        }

        static int widthOf(Builder builder) {
            return builder.width;
        }

        static String descriptionOf(Builder builder) {
            return builder.description;
        }

        static String titleOf(Builder builder) {
            return builder.title;
        }
    }

    private static final class Serializer extends unnamed.Serializer<MediaMetadata, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int unused) throws IOException {
            // Only the title is read as a required string. The other strings are read as optional,
            // matching that only the title is normalised on construction.
            builder.setTitle(input.readString())
                    .setDescription(input.readOptionalString())
                    .setWidth(input.readInt())
                    .setHeight(input.readInt())
                    .setUrl(input.readOptionalString())
                    .setAltText(input.readOptionalString());
        }

        @Override
        protected void serializeObject(Output output, MediaMetadata mediaMetadata) throws IOException {
            // This order is the stored format: title, description, width, height, url, alt text.
            output.writeString(mediaMetadata.title)
                    .writeString(mediaMetadata.description)
                    .writeInt(mediaMetadata.width)
                    .writeInt(mediaMetadata.height)
                    .writeString(mediaMetadata.url)
                    .writeString(mediaMetadata.altText);
        }
    }
}
