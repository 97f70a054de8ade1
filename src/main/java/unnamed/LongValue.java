/*
 * Immutable holder for one long that can be serialized: SERIALIZER writes the long directly and
 * reads it back into a Builder, whose createInstance copies it into a new LongValue.
 */
package unnamed;

import java.io.IOException;

public class LongValue implements Payload.Value {
    public static final Serializer2<LongValue> SERIALIZER = new ValueAdapter();

    private final long value;

    public LongValue(long value) {
        this.value = value;
    }

    private LongValue(Builder builder) {
        this.value = Builder.getValue(builder);
    }

    /**
     * Package-level accessor the adapter uses to read the private field.
     */
    static long valueOf(LongValue object) {
        return object.value;
    }

    public long getValue() {
        return value;
    }

    private static final class ValueAdapter extends Serializer<LongValue, Builder> {

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readValue(Input in, Builder builder, int revision) throws IOException {
            // The revision passed to readValue is ignored, so every revision reads the same single
            // long.
            builder.setValue(in.readLong());
        }

        @Override
        protected void writeValue(Output out, LongValue value) throws IOException {
            out.writeLong(LongValue.valueOf(value));
        }
    }

    public static final class Builder extends ObjectBuilder<LongValue> {
        /**
         * Stays 0 unless setValue is called, so an instance built without it holds 0.
         */
        private long value;

        static long getValue(Builder builder) {
            return builder.value;
        }

        public Builder setValue(long value) {
            this.value = value;
            return this;
        }

        @Override
        protected LongValue createInstance() {
            return new LongValue(this);
        }
    }
}
