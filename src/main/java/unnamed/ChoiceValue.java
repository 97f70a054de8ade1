/*
 * Immutable choice option with a position, an enabled flag, text and an image, built directly or
 * through Builder and stored with SERIALIZER. The serializer writes position, enabled, text and
 * image in that order and reads them back in the same order into a Builder, so the two methods
 * must change together. Both constructors replace a null image with EntityMetadata.EMPTY, so image
 * is never null.
 */
package unnamed;

import java.io.IOException;

public class ChoiceValue {

    public static final Serializer2<ChoiceValue> SERIALIZER = new ChoiceSerializer();

    public final int position;

    public final boolean enabled;

    public final String text;

    public final EntityMetadata image;

    public ChoiceValue(int position, boolean enabled, String text, EntityMetadata image) {
        this.position = position;
        this.enabled = enabled;
        this.text = text;
        this.image = Preconditions2.defaultIfNull(image, EntityMetadata.EMPTY);
    }

    public ChoiceValue(Builder builder) {
        position = Builder.getPosition(builder);
        enabled = Builder.isEnabled(builder);
        text = Builder.getText(builder);
        image = Preconditions2.defaultIfNull(Builder.getImage(builder), EntityMetadata.EMPTY);
    }

    /**
     * -1 marks no position. A Builder whose setPosition is never called yields 0, which counts as
     * valid.
     */
    public boolean hasValidPosition() {
        return position != -1;
    }

    /**
     * Null-safe comparison of all four fields, with text and image compared through
     * ObjectUtils.equals; equals delegates here after its type check.
     */
    public boolean equalsContent(ChoiceValue other) {
        return this == other
                || other != null &&
                position == other.position &&
                enabled == other.enabled &&
                ObjectUtils.equals(text, other.text) &&
                ObjectUtils.equals(image, other.image);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof lets a subclass instance compare equal when its four fields match.
        return this == obj || obj != null && obj instanceof ChoiceValue
                && equalsContent((ChoiceValue) obj);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields equalsContent compares, in order, multiplying the running
        // value by 31 before adding each one.
        int hashCode = position;
        hashCode = 31 * hashCode + ObjectUtils.booleanHashCode(enabled);
        hashCode = 31 * hashCode + ObjectUtils.hashCode(text);
        hashCode = 31 * hashCode + ObjectUtils.hashCode(image);
        return hashCode;
    }

    private static final class ChoiceSerializer extends SerializerBase<ChoiceValue, Builder> {

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        /**
         * The revision is not consulted; fields are read back in exactly the order serialize
         * writes them.
         */
        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int revision)
                throws IOException, ClassNotFoundException {
            builder
                    .setPosition(input.readInt())
                    .setEnabled(input.readBoolean())
                    .setText(input.readString())
                    .setImage(input.readObject(EntityMetadata.SERIALIZER));
        }

        @Override
        protected void serialize(Output output, ChoiceValue value) throws IOException {
            output
                    .writeInt(value.position)
                    .writeBoolean(value.enabled)
                    .writeString(value.text);
            // The image is written with EntityMetadata.SERIALIZER after the text, matching the
            // readObject call in deserializeToBuilder.
            output.writeObject(value.image, EntityMetadata.SERIALIZER);
        }
    }

    /**
     * Mutable builder; its static getters are the package accessors that the ChoiceValue(Builder)
     * constructor reads.
     */
    public static final class Builder extends ObjectBuilder<ChoiceValue> {

        private String text;

        private boolean enabled;

        private int position;

        private EntityMetadata image;

        @Override
        protected ChoiceValue createInstance() {
            return new ChoiceValue(this);
        }

        public Builder setImage(EntityMetadata image) {
            this.image = image;
            return this;
        }

        static EntityMetadata getImage(Builder builder) {
            return builder.image;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        static int getPosition(Builder builder) {
            return builder.position;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        static String getText(Builder builder) {
            return builder.text;
        }
    }
}
