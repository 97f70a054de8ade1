/*
 * Immutable pair of boxed longs, start and end, built through LongPairBuilder and written or read
 * by SERIALIZER. The serializer writes start and then end. deserializeToBuilder reads them back in
 * the same order into a fresh builder, which then creates the instance. Equality and hashing use
 * both values.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * A pair of long values.
 */
public class LongPair2 {
    public static final Serializer<LongPair2, LongPairBuilder> SERIALIZER = new LongPairSerializer();

    public final Long start;
    public final Long end;

    /**
     * The constructor is private, so instances come only from LongPairBuilder.createInstance.
     */
    private LongPair2(Long startTime, Long endTime) {
        this.start = startTime;
        this.end = endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LongPair2 that = (LongPair2) o;
        return Objects.equals(start, that.start) && Objects.equals(end, that.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }

    private static class LongPairSerializer extends Serializer<LongPair2, LongPairBuilder> {

        @Override
        protected void serializeObject(Output output, LongPair2 dateRange) throws IOException {
            // writeLong receives unboxed values, so start and end must both be non-null when a
            // pair is serialized. A builder whose setter was never called leaves that field null.
            output.writeLong(dateRange.start);
            output.writeLong(dateRange.end);
        }

        @Override
        protected LongPairBuilder createBuilder() {
            return new LongPairBuilder();
        }

        @Override
        protected void deserializeToBuilder(Input input, LongPairBuilder dateRangeBuilder, int version) throws IOException, ClassNotFoundException {
            dateRangeBuilder.setStart(input.readLong());
            dateRangeBuilder.setEnd(input.readLong());
        }
    }

    public static final class LongPairBuilder extends Builder<LongPair2> {
        private Long start;
        private Long end;

        @Override
        protected LongPair2 createInstance() {
            return new LongPair2(start, end);
        }

        /**
         * The parameter is primitive, so a value set here is never null; only a field that is
         * never set stays null.
         */
        public LongPairBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        public LongPairBuilder setStart(long start) {
            this.start = start;
            return this;
        }
    }
}
