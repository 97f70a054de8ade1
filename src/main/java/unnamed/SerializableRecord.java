/*
 * Holds a label, a FlowStartInfo kind, a timestamp and a url in public final fields, and is built
 * only through its Builder. The private constructor reads each builder field through the Builder's
 * static accessors. SERIALIZER writes the four fields in a fixed order; on reading, it creates a
 * Builder, fills it from the input in that same order, and createInstance turns the filled Builder
 * into a record. Equality and hashing cover all four fields.
 */
package unnamed;

import java.io.IOException;

public class SerializableRecord {
    public static final Serializer2<SerializableRecord> SERIALIZER = new Serializer();
    public final String label;
    public final FlowStartInfo kind;
    public final long timestamp;
    public final String url;

    /**
     * Each field is copied once, so later setter calls on the same Builder do not change a record
     * that has already been created.
     */
    private SerializableRecord(Builder builder) {
        this.label = Builder.labelOf(builder);
        this.kind = Builder.kindOf(builder);
        this.timestamp = Builder.timestampOf(builder);
        this.url = Builder.urlOf(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (this.getClass() != object.getClass()) return false;
        object = (SerializableRecord)object;
        if (!ObjectUtils.equals(this.label, ((SerializableRecord)object).label)) return false;
        if (!ObjectUtils.equals(this.kind, ((SerializableRecord)object).kind)) return false;
        // The timestamp goes through ObjectUtils.equals like the other fields, so it is boxed
        // before comparison.
        if (!ObjectUtils.equals(this.timestamp, ((SerializableRecord)object).timestamp)) return false;
        if (ObjectUtils.equals(this.url, ((SerializableRecord)object).url)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal records hash equally.
        return ObjectUtils.hash(this.label, this.kind, this.timestamp, this.url);
    }

    private static final class Serializer
    extends unnamed.Serializer<SerializableRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The read order must match writeTo exactly: label, kind, timestamp, url. Reordering
            // either side makes stored data land in the wrong fields. The version argument is not
            // consulted, so every stored version is read with this single layout.
            builder.setLabel(input.readString());
            // The kind is nested through FlowStartInfo.SERIALIZER on both the read and write side.
            builder.setKind(input.readObject(FlowStartInfo.SERIALIZER));
            builder.setTimestamp(input.readLong());
            builder.setUrl(input.readString());
        }

        @Override
        protected void writeTo(Output output, SerializableRecord serializableRecord) throws IOException {
            output.writeString(serializableRecord.label);
            output.writeObject(serializableRecord.kind, FlowStartInfo.SERIALIZER);
            output.writeLong(serializableRecord.timestamp);
            output.writeString(serializableRecord.url);
        }
    }

    public static final class Builder
    extends unnamed.Builder<SerializableRecord> {
        private String label;
        private FlowStartInfo kind;
        private String url;
        private long timestamp;

        public Builder() {
        }

        public Builder(SerializableRecord serializableRecord) {
            // A null source leaves every field at its default: null label, kind and url, and a
            // timestamp of 0.
            if (serializableRecord == null) return;
            this.label = serializableRecord.label;
            this.kind = serializableRecord.kind;
            this.timestamp = serializableRecord.timestamp;
            this.url = serializableRecord.url;
        }

        /**
         * Package-visible static accessors that the record's private constructor uses to read the
         * builder's fields.
         */
        static String labelOf(Builder builder) {
            return builder.label;
        }

        static FlowStartInfo kindOf(Builder builder) {
            return builder.kind;
        }

        static String urlOf(Builder builder) {
            return builder.url;
        }

        static long timestampOf(Builder builder) {
            return builder.timestamp;
        }

        @Override
        public SerializableRecord createInstance() {
            return new SerializableRecord(this);
        }

        /**
         * Setters return this so calls can chain, as in new Builder().setLabel(l).setUrl(u); any
         * field left unset stays null or 0.
         */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setKind(FlowStartInfo flowStartInfo) {
            this.kind = flowStartInfo;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
