/*
 * Value holding a list of names, a label and a StringWrapper2 source, with equality and hashing
 * over those three fields. Instances come either from the three-argument constructor or from
 * ContactSelectionBuilder, whose createInstance hands the builder to the constructor that reads
 * its fields through static accessors. SERIALIZER writes the three fields in a fixed order and
 * reads them back into a fresh builder in that same order.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ContactSelection {
    public final List<String> names;
    public final String label;
    public final StringWrapper2 source;

    public static final ContactSelectionSerializer SERIALIZER = new ContactSelectionSerializer();

    /**
     * Copies whatever the builder holds, including null for any setter never called; nothing is
     * checked here.
     */
    public ContactSelection(ContactSelectionBuilder builder) {
        this.names = ContactSelectionBuilder.getNames(builder);
        this.label = ContactSelectionBuilder.getLabel(builder);
        this.source = ContactSelectionBuilder.getSource(builder);
    }

    public ContactSelection(List<String> names, String label, StringWrapper2 source) {
        this.names = names;
        this.label = label;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ContactSelection selection = (ContactSelection) other;
            return ObjectUtils.equal(this.names, selection.names) &&
                    ObjectUtils.equal(this.label, selection.label) &&
                    ObjectUtils.equal(this.source, selection.source);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal selections hash alike.
        return ObjectUtils.hash(names, label, source);
    }

    static final class ContactSelectionSerializer extends SerializerBase<ContactSelection, ContactSelectionBuilder> {
        @Override
        protected ContactSelectionBuilder createBuilder() {
            return new ContactSelectionBuilder();
        }

        @Override
        protected void serializeValue(Output output, ContactSelection value) throws IOException {
            output.writeValue(value.names, CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING));
            output.writeString(value.label);
            output.writeValue(value.source, StringWrapper2.CODEC);
        }

        @Override
        protected void deserializeValue(Input input, ContactSelectionBuilder builder, int version) throws IOException, ClassNotFoundException {
            List<String> names = input.readValue(CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING));
            builder.setNames(names);
            builder.setLabel(input.readString());
            StringWrapper2 source = input.readValue(StringWrapper2.CODEC);
            builder.setSource(source);
        }
    }

    public static final class ContactSelectionBuilder extends ObjectBuilder<ContactSelection> {
        private List<String> names;
        private StringWrapper2 source;
        private String label;

        /**
         * Static accessors let the ContactSelection constructor read the private fields; getNames
         * returns a raw List.
         */
        static List getNames(ContactSelectionBuilder builder) {
            return builder.names;
        }

        static StringWrapper2 getSource(ContactSelectionBuilder builder) {
            return builder.source;
        }

        static String getLabel(ContactSelectionBuilder builder) {
            return builder.label;
        }

        @Override
        protected ContactSelection createInstance() {
            return new ContactSelection(this);
        }

        /**
         * Setters return the builder for chaining and accept null without checks.
         */
        public ContactSelectionBuilder setNames(List<String> names) {
            this.names = names;
            return this;
        }

        public ContactSelectionBuilder setSource(StringWrapper2 source) {
            this.source = source;
            return this;
        }

        public ContactSelectionBuilder setLabel(String label) {
            this.label = label;
            return this;
        }
    }
}
