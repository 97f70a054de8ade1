/*
 * Holds a hashtag's text on top of the span fields kept by SpanEntity, and is made only through
 * its Builder. toBuilder copies an instance into a new Builder, so one field can change before
 * rebuilding. The Serializer writes and reads the span's fields first and the text after, through
 * the Builder.
 */
package unnamed;

import java.io.IOException;

/**
 * A hashtag in a text: its text (without the #) and the range it takes.
 */
public class HashTag extends SpanEntity {
    /**
     * One shared serializer for every hashtag; it builds each read instance through a fresh
     * Builder.
     */
    public static final Serializer2<HashTag> SERIALIZER = new Serializer();

    public final String text;

    /**
     * Package-private, so instances come from Builder.createInstance, which passes itself here.
     */
    HashTag(Builder builder) {
        super(builder);
        this.text = builder.text;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        // Two hashtags are equal only when the span's fields and the text both match.
        return this == o || (o instanceof HashTag && super.equals(o) && ObjectUtils.areEqual(text, ((HashTag) o).text));
    }

    @Override
    public int hashCode() {
        // Mixes the span's hash with the text's, e.g. a span hash of 5 and a text hash of 7 give
        // 31 * 5 + 7 = 162.
        return 31 * super.hashCode() + ObjectUtils.hashCode(text);
    }

    public static final class Builder extends SpanEntity.Builder<HashTag, Builder> {
        String text;

        public Builder() {
        }

        /**
         * Starts from every field of the given hashtag, so one setter and a build yield a changed
         * copy.
         */
        public Builder(HashTag hashTag) {
            super(hashTag);
            this.text = hashTag.text;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        protected HashTag createInstance() {
            return new HashTag(this);
        }
    }

    /** The span's fields, then the text. */
    static final class Serializer extends EntitySerializer<HashTag, Builder> {
        Serializer() {
            super(2);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeFields(Input input, Builder builder, int revision) throws IOException, ClassNotFoundException {
            // Must read in the order serializeFields writes, span first and text second, or the
            // text would be read from the span's bytes.
            readEntity(input, builder, revision);
            builder.setText(input.readString());
        }

        @Override
        protected void serializeFields(Output output, HashTag entity) throws IOException {
            writeEntity(output, entity);
            output.writeString(entity.text);
        }
    }
}
