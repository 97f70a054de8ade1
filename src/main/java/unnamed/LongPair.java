/*
 * Holds two immutable longs, created only inside this class since the constructor is private.
 * LinearMapper shifts an index by offset minus origin and pairs the result with what remains of
 * total. For offset 10, origin 4, total 20 and index 3, it gives (9, 11).
 */
package unnamed;

public class LongPair {

    public final long first;
    public final long second;

    private LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static class LinearMapper implements Mapper {

        private final long offset;

        private final long total;

        private final long origin;

        public LinearMapper(long offset, long total, long origin) {
            this.offset = offset;
            this.total = total;
            this.origin = origin;
        }

        @Override
        public LongPair map(long i) {
            long l = (offset + i) - origin;
            return new LongPair(l, total - l);
        }
    }

    public static interface Mapper {

        public static final Mapper DEFAULT = DefaultLongPairMapper::map;

        public abstract LongPair map(long l);
    }
}
