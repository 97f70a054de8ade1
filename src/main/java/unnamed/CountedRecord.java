package unnamed;

import java.io.IOException;

/**
 * Base class for records with a count.
 */
public abstract class CountedRecord extends BaseBuilderObject {

    private final int count;

    protected CountedRecord(final Builder<? extends CountedRecord, ? extends Builder<?, ?>> builder) {
        super(builder);
        // Copied once from the builder. The record cannot change it afterwards.
        count = Builder.getCount(builder);
    }

    public int getCount() {
        return count;
    }

    /**
     * Abstract builder for counted records.
     *
     * @param <V>
     * @param <B>
     */
    public static abstract class Builder<V extends CountedRecord, B extends Builder<V, B>>
            extends BaseBuilderObject.Builder<V, B> {
        /**
         * The default 0 fails isValid, so setCount must be given a nonzero value. Negative counts
         * pass.
         */
        private int count = 0;

        static int getCount(final Builder builder) {
            return builder.count;
        }

        /**
         * Sets the count.
         *
         * @param count The count
         * @return The updated builder
         */
        public B setCount(final int count) {
            this.count = count;

            //noinspection unchecked
            return (B) CastUtils.cast(this);
        }

        /**
         * Validates the builder values.
         *
         * @return whether the base checks pass and the count is not 0
         */
        @Override
        public boolean isValid() {
            // Only 0 is rejected here. Any other int, including negatives, is accepted.
            return super.isValid() &&
                    count != 0;
        }

        @Override
        protected abstract V build();
    }

    /**
     * Abstract serializer for counted records.
     *
     * @param <V>
     * @param <B>
     */
    protected static abstract class Serializer<V extends CountedRecord, B extends Builder<V, B>>
            extends BaseBuilderObject.Serializer<V, B> {

        protected Serializer() {
            super(0);
        }

        protected void readFields(final Input input, final B builder, final int revision)
                throws IOException {
            // The count is a single int. Reading must stay paired with the writeInt in writeValue.
            builder.setCount(input.readInt());
        }

        protected void writeValue(final Output output, final V object)
                throws IOException {
            // Writes the count as one int for readFields to read back.
            output.writeInt(object.getCount());
        }
    }
}
