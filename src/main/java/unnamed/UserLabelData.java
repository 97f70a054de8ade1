/*
 * Wraps one BadgeLabel so that it can be compared and streamed. equals and hashCode both depend on
 * the label alone. SERIALIZER fills a Builder from the stream, and the Builder's createInstance
 * hands itself to the private constructor.
 */
package unnamed;

import java.io.IOException;

/**
 * The label that a user's profile shows (a {@link BadgeLabel}), as the user model and the stored user rows
 * keep it.
 */
public class UserLabelData {
    public static final Serializer<UserLabelData, Builder> SERIALIZER = new UserLabelDataSerializer();
    public final BadgeLabel label;

    private UserLabelData(Builder builder) {
        this.label = builder.label;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with equal labels are equal even when they are different objects. hashCode
        // below agrees, because both pass only label to ObjectUtils.
        return this == o || o instanceof UserLabelData && ObjectUtils.equal(label, ((UserLabelData) o).label);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(label);
    }

    public static final class Builder extends ObjectBuilder<UserLabelData> {
        BadgeLabel label;

        @Override
        protected UserLabelData createInstance() {
            return new UserLabelData(this);
        }

        public Builder setLabel(BadgeLabel label) {
            this.label = label;
            return this;
        }
    }

    private static class UserLabelDataSerializer extends Serializer<UserLabelData, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads one field, with the same BadgeLabel serializer that writeFields uses, so the
            // two stay in step.
            builder.setLabel(input.readObject(BadgeLabel.SERIALIZER));
        }

        @Override
        protected void writeFields(Output output, UserLabelData data) throws IOException {
            output.writeObject(data.label, BadgeLabel.SERIALIZER);
        }
    }
}
