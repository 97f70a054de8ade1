/*
 * Holds a span entity plus its text. It is built through a Builder and written by a serializer
 * that stores the span fields first and the text after them. Equality and hash code extend the
 * span's with the text, so two entities with the same range but different text are not equal.
 */
package unnamed;

import java.io.IOException;

/**
 * A cashtag in a text: its text (the symbol, without the $) and the range it takes.
 */
public class LinkEntity extends SpanEntity {
    public static final Serializer2<LinkEntity> SERIALIZER = new Serializer();

    /**
     * Null when the builder's setText was never called.
     */
    public final String text;

    LinkEntity(Builder builder) {
        super(builder);
        this.text = builder.text;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        // Both objects must be LinkEntity instances, be equal as spans and have equal text.
        return this == o || (o instanceof LinkEntity && super.equals(o) && ObjectUtils.areEqual(text, ((LinkEntity) o).text));
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + ObjectUtils.hashCode(text);
    }

    public static final class Builder extends SpanEntity.Builder<LinkEntity, Builder> {
        String text;

        public Builder() {
        }

        /**
         * Copies the span fields through the superclass and then the text, so toBuilder gives an
         * editable copy of this entity.
         */
        public Builder(LinkEntity linkEntity) {
            super(linkEntity);
            this.text = linkEntity.text;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        protected LinkEntity createInstance() {
            return new LinkEntity(this);
        }
    }

    /** The span's fields, then the text. */
    static final class Serializer extends EntitySerializer<LinkEntity, Builder> {
        Serializer() {
            super(2);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        /**
         * Reads in the same order that serializeFields writes, span fields first and then the
         * text; changing one order without the other would misread stored entities.
         */
        @Override
        protected void deserializeFields(Input input, Builder builder, int revision) throws IOException, ClassNotFoundException {
            readEntity(input, builder, revision);
            builder.setText(input.readString());
        }

        @Override
        protected void serializeFields(Output output, LinkEntity entity) throws IOException {
            writeEntity(output, entity);
            output.writeString(entity.text);
        }
    }
}
