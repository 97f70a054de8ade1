/*
 * A Tile value holds a key, an optional header and a content object. A TileBuilder assembles it,
 * and a serializer stores it and reads both the current and older formats. Two tiles are equal
 * when all three fields are equal. A builder without content is reported as an error and counts as
 * invalid.
 */
package unnamed;

import com.twitter.model.timeline.IllegalTileStateException;

import java.io.IOException;

public class Tile {
    /**
     * The serializer is created with version 1, and version 1 is the only layout that writeObject
     * produces.
     */
    public static final Serializer<Tile> SERIALIZER = new TileSerializer(1);

    public final TileKey key;
    public final MediaEvent header;
    public final TileContent content;

    /**
     * Returns null when the tile has no header.
     */
    public String getHeaderText() {
        return header == null ? null : header.getText();
    }

    private Tile(TileBuilder builder) {
        key = TileBuilder.getKey(builder);
        header = TileBuilder.getHeader(builder);
        content = TileBuilder.getContent(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Tile tile = (Tile)other;
        return ObjectUtils.equals(key, tile.key) && ObjectUtils.equals(header, tile.header) && ObjectUtils.equals(content, tile.content);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(key, header, content);
    }

    private static class TileSerializer extends SerializerBase<Tile, TileBuilder> {
        TileSerializer(int version) {
            super(version);
        }

        @Override
        protected TileBuilder newObject() {
            return new TileBuilder();
        }

        @Override
        protected void readObject(ObjectInput2 input, TileBuilder builder, int version) throws IOException,
                ClassNotFoundException {
            // These stay empty strings for version 1 and later, where title and description are
            // part of the serialized content.
            String title = "";
            String description = "";
            // Older streams put the title and description strings ahead of the key, so they must
            // be read first for the following reads to line up.
            if (version < 1) {
                title = input.readString();
                description = input.readString();
            }

            builder.setKey(input.readNullable(TileKey.SERIALIZER)).setHeader(input.readNullable(MediaEvent.SERIALIZER));

            // Versions before 1 stored the content as separate title, description and attachment
            if (version < 1) {
                // Rebuilds the old layout as text content. The attachment is read after the key
                // and header, because that is where older streams store it.
                builder.setContent(new TextTileContent.Builder().setTitle(title).setDescription(description)
                        .setAttachment(input.readNullable(TileAttachment.SERIALIZER)).build());
            } else {
                // From version 1 onward the content is read as a single required object.
                builder.setContent(input.readNotNull(TileContent.SERIALIZER));
            }
        }

        @Override
        protected void writeObject(ObjectOutput2 out, Tile tile) throws IOException {
            // Always writes the current layout in the order readObject expects: key, header, then
            // content.
            out.writeNullable(tile.key, TileKey.SERIALIZER);
            out.writeNullable(tile.header, MediaEvent.SERIALIZER);
            out.writeNullable(tile.content, TileContent.SERIALIZER);
        }
    }

    public static final class TileBuilder extends ObjectBuilder<Tile> {
        private TileKey key;
        private MediaEvent header;
        private TileContent content;

        static TileContent getContent(TileBuilder builder) {
            return builder.content;
        }

        static TileKey getKey(TileBuilder builder) {
            return builder.key;
        }

        static MediaEvent getHeader(TileBuilder builder) {
            return builder.header;
        }

        public TileBuilder setKey(TileKey value) {
            key = value;
            return this;
        }

        public TileBuilder setContent(TileContent content) {
            this.content = content;
            return this;
        }

        public TileBuilder setHeader(MediaEvent event) {
            header = event;
            return this;
        }

        @Override
        protected Tile createInstance() {
            return new Tile(this);
        }

        @Override
        public boolean isValidBase() {
            // Content is the only field this builder requires. Key and header may stay null.
            boolean valid = super.isValidBase() && content != null;
            if (!valid) {
                ErrorReporter3.reportError(new IllegalTileStateException("Illegal Tile state: mContent is null"));
            }

            return valid;
        }
    }
}
