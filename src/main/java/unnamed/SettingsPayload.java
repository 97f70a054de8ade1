/*
 * Holds a settings payload of labeled pairs, labels and an enabled flag, built through Builder and
 * written and read by PayloadSerializer on top of the base payload fields. Equality and hashing
 * use just these three fields.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class SettingsPayload extends BasePayload {
    public final boolean enabled;
    public final List<LabeledPair> entries;
    public final List<String> labels;

    /**
     * Collects the three fields; lists left unset stay null until the payload constructor handles
     * them.
     */
    public static final class Builder extends BasePayloadBuilder<SettingsPayload, Builder> {
        private List<LabeledPair> entries;
        private List<String> labels;
        private boolean enabled;

        @Override
        protected SettingsPayload build() {
            return new SettingsPayload(this);
        }

        public Builder setEntries(List<LabeledPair> entries) {
            this.entries = entries;
            return this;
        }

        public Builder setLabels(List<String> labels) {
            this.labels = labels;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    public static final class PayloadSerializer extends BasePayloadSerializer<SettingsPayload, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        /**
         * Reads the base fields first, then entries, labels and enabled, the same order
         * writeFields uses; changing either order alone breaks reading of stored payloads.
         */
        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            super.readFields(input, builder, version);
            builder.setEntries(input.readList(CollectionSerializers.listSerializer(LabeledPair.SERIALIZER)));
            builder.setLabels(input.readStringList(CollectionSerializers.listSerializer(DisplayTypeSerializer.SERIALIZER)));
            builder.setEnabled(input.readBoolean());
        }

        @Override
        protected void writeFields(Output output, SettingsPayload payload) throws IOException {
            super.writeFields(output, payload);
            output.writeList(payload.entries, CollectionSerializers.listSerializer(LabeledPair.SERIALIZER));
            output.writeList(payload.labels, CollectionSerializers.listSerializer(DisplayTypeSerializer.SERIALIZER));
            output.writeBoolean(payload.enabled);
        }
    }

    /**
     * entries passes through Preconditions2.orEmptyList while labels is kept as given, so labels
     * stays null when the builder never set it; enabled defaults to false.
     */
    public SettingsPayload(Builder builder) {
        super(builder);
        this.entries = Preconditions2.orEmptyList(builder.entries);
        this.labels = builder.labels;
        this.enabled = builder.enabled;
    }

    /**
     * Base payload fields are not compared: payloads with equal entries, labels and enabled are
     * equal, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingsPayload payload = (SettingsPayload) obj;
        if (!ObjectUtils.equal(this.entries, payload.entries) || !ObjectUtils.equal(this.labels, payload.labels) || !ObjectUtils.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(payload.enabled))) {
            same = false;
        }
        return same;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.entries, this.labels, this.enabled);
    }
}
