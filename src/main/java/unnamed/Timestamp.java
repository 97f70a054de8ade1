/*
 * Immutable wrapper for a single long, with a builder that treats -1 as unset and a serializer
 * that writes and reads that long. Equality and hash depend only on the long value.
 */
package unnamed;

import java.io.IOException;

public class Timestamp {
    public static final Serializer2<Timestamp> SERIALIZER = new TimestampSerializer();
    public final long timestamp;

    private static final class TimestampSerializer extends Serializer<Timestamp, TimestampBuilder> {
        @Override
        protected TimestampBuilder createBuilder() {
            return new TimestampBuilder();
        }

        @Override
        protected void serializeValue(Output output, Timestamp timestamp) throws IOException {
            // Writes only the long, matching the single readLong in deserializeValue.
            output.writeLong(timestamp.timestamp);
        }

        @Override
        protected void deserializeValue(Input input, TimestampBuilder timestampBuilder, int revision) throws IOException {
            // The revision argument is ignored; every revision reads exactly one long.
            timestampBuilder.setTimestamp(input.readLong());
        }
    }

    private Timestamp(TimestampBuilder builder) {
        this.timestamp = TimestampBuilder.getTimestamp(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        // Two Timestamps are equal exactly when their longs match; null or any other type is never
        // equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timestamp)) {
            return false;
        }
        if (this.timestamp != ((Timestamp) obj).timestamp) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.timestamp);
    }

    public static final class TimestampBuilder extends Builder<Timestamp> {
        /**
         * -1 marks an unset value, so isValidBase rejects a builder that was never given a
         * timestamp and also one explicitly set to -1.
         */
        private long timestamp = -1;

        static long getTimestamp(TimestampBuilder builder) {
            return builder.timestamp;
        }

        @Override
        public boolean isValidBase() {
            return this.timestamp != -1;
        }

        @Override
        protected Timestamp createInstance() {
            return new Timestamp(this);
        }

        public TimestampBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
