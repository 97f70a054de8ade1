/*
 * Describes who may reply to a post, built through its Builder and written by a private
 * serializer. The serializer writes id, type and label in that order and reads them back through a
 * new Builder with buildOrNull. The builder counts as valid only when a type is set. getPolicy and
 * setPolicy are the type under the composer's name.
 */
package unnamed;

import java.io.IOException;

/**
 * Who may reply to a post: the control's type (its policy, such as "community" or "by_invitation"), the id
 * that it was set with, and the label that the prompt shows.
 */
public class ConversationControl {

    /**
     * One shared serializer for every ConversationControl.
     */
    public static final Serializer2<ConversationControl> SERIALIZER = new ConversationControlSerializer();

    public final long id;
    public final String type;
    public final String label;

    /**
     * Reached through Builder.createInstance. A field the builder never set stays 0 for id and
     * null for type and label.
     */
    ConversationControl(Builder builder) {
        id = builder.id;
        type = builder.type;
        label = builder.label;
    }

    /** The policy is the control's type under the name that the composer gives it. */
    public String getPolicy() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationControl)) {
            return false;
        }
        ConversationControl other = (ConversationControl) obj;
        // Equal when id, type and label all match; hashCode uses the same three.
        return id == other.id && ObjectUtils.equals(type, other.type) && ObjectUtils.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(id, type, label);
    }

    public static final class Builder extends ObjectBuilder<ConversationControl> {
        long id;
        String type;
        String label;

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Writes type, so getPolicy returns what setPolicy set.
         */
        public Builder setPolicy(String policy) {
            return setType(policy);
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // Only type is checked; id and label may be left unset.
            return type != null;
        }

        @Override
        protected ConversationControl createInstance() {
            return new ConversationControl(this);
        }
    }

    private static final class ConversationControlSerializer extends ObjectSerializer2<ConversationControl> {
        @Override
        protected void serialize(Output<?> output, ConversationControl value) throws IOException {
            // The layout is a long, then two strings, and deserialize must read them in that same
            // order.
            output.writeLong(value.id).writeString(value.type).writeString(value.label);
        }

        @Override
        protected ConversationControl deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // The version argument is not used. Type is read as a string that must be present,
            // while label may be absent.
            return new Builder().setId(input.readLong()).setType(input.readNotNullString())
                    .setLabel(input.readNullableString()).buildOrNull();
        }
    }
}
