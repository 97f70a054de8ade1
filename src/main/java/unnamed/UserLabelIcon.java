/*
 * Holds the type name of a label's icon, and compares and hashes by that name alone. SERIALIZER
 * streams it as one string, reading it into a Builder that then makes the icon.
 */
package unnamed;

import java.io.IOException;

/**
 * The icon that a user's label shows beside its text, named by its type as the label gives it.
 */
public class UserLabelIcon {
    public static final Serializer<UserLabelIcon, Builder> SERIALIZER = new UserLabelIconSerializer();
    public final String type;

    private UserLabelIcon(Builder builder) {
        this.type = builder.type;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof UserLabelIcon && ObjectUtils.equal(type, ((UserLabelIcon) o).type);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(type);
    }

    public static final class Builder extends ObjectBuilder<UserLabelIcon> {
        String type;

        @Override
        public boolean isValidBase() {
            return super.isValidBase() && !StringUtilsKt.isNullOrEmpty(type);
        }

        @Override
        protected UserLabelIcon createInstance() {
            return new UserLabelIcon(this);
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }

    private static class UserLabelIconSerializer extends Serializer<UserLabelIcon, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException {
            // Reads the one string that writeFields writes, at the same place in the stream.
            builder.setType(input.readString());
        }

        @Override
        protected void writeFields(Output output, UserLabelIcon icon) throws IOException {
            output.writeString(icon.type);
        }
    }
}
