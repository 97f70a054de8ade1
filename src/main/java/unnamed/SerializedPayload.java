/*
 * Serializable record holding two UiLink values (owner and target) and a string label on top of
 * the fields SerializableRecord3 manages. PayloadBuilder collects the three values and
 * createInstance builds the record. The constructor passes each value through
 * Preconditions2.checkNotNull. PayloadSerializer writes the superclass fields and then owner,
 * target and label, and reads them back in that same order into a fresh builder.
 */
package unnamed;

import java.io.IOException;

public class SerializedPayload extends SerializableRecord3 {

    public final UiLink owner;
    public final UiLink target;
    public final String label;

    public SerializedPayload(PayloadBuilder builder) {
        super(builder);
        // The builder's private fields are read through its static getters, and each is passed
        // through checkNotNull before assignment.
        owner = Preconditions2.checkNotNull(PayloadBuilder.getOwner(builder));
        target = Preconditions2.checkNotNull(PayloadBuilder.getTarget(builder));
        label = Preconditions2.checkNotNull(PayloadBuilder.getLabel(builder));
    }

    @Override
    public PayloadEntity findEntity(String identifier) {
        // Each lookup builds a new PayloadEntity tied to this record; nothing is cached.
        return new PayloadEntity(identifier, this);
    }

    /**
     * Setters return the builder for chaining; the values stay unchecked until the record is
     * constructed.
     */
    public static final class PayloadBuilder extends SerializableRecord3.RecordBuilder<SerializedPayload, PayloadBuilder> {

        private UiLink owner;
        private UiLink target;
        private String label;

        @Override
        protected SerializedPayload createInstance() {
            return new SerializedPayload(this);
        }

        public PayloadBuilder setTarget(UiLink target) {
            this.target = target;
            return this;
        }

        static UiLink getTarget(PayloadBuilder builder) {
            return builder.target;
        }

        public PayloadBuilder setOwner(UiLink owner) {
            this.owner = owner;
            return this;
        }

        static UiLink getOwner(PayloadBuilder builder) {
            return builder.owner;
        }

        public PayloadBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        static String getLabel(PayloadBuilder builder) {
            return builder.label;
        }
    }

    static final class PayloadSerializer extends SerializableRecord3.RecordSerializer<SerializedPayload, PayloadBuilder> {
        @Override
        protected PayloadBuilder newBuilder() {
            return new PayloadBuilder();
        }

        @Override
        protected void readFields(Input input, PayloadBuilder builder, int version) throws IOException, ClassNotFoundException {
            // The superclass fields come first, so the version number is passed only to the
            // superclass read.
            super.readFields(input, builder, version);
            // Must mirror writeFields exactly: owner, then target, then label. Reordering either
            // side would misread stored data.
            builder.setOwner(input.readObject(UiLink.SERIALIZER));
            builder.setTarget(input.readObject(UiLink.SERIALIZER));
            builder.setLabel(input.readString());
        }

        @Override
        protected void writeFields(Output output, SerializedPayload object) throws IOException {
            super.writeFields(output, object);
            output.writeObject(object.owner, UiLink.SERIALIZER);
            output.writeObject(object.target, UiLink.SERIALIZER);
            output.writeString(object.label);
        }
    }
}
