/*
 * An immutable cache key made of a name, a rank and a size, with a versioned coder that writes the
 * three in that order and can still read records that have no rank.
 */
package unnamed;

import java.io.IOException;

public final class CacheKey {

    /**
     * Shared coder. See CacheKeyCoder for how older stored versions are read.
     */
    public static final Serializer2<CacheKey> CODER = new CacheKeyCoder();

    public final String name;
    public final int rank;
    public final int size;

    private CacheKey(final String name, final int rank, final int size) {
        this.name = name;
        this.rank = rank;
        this.size = size;
    }

    /**
     * Uses rank -1, the same value the coder supplies for records written before the rank field
     * existed.
     */
    public static CacheKey of(final String name) {
        return new CacheKey(name, -1, ActionStringIds.DEFAULT_IMAGE_SIZE);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        return o instanceof CacheKey
                && StringUtilsKt.equal(this.name, ((CacheKey) o).name)
                && this.rank == ((CacheKey) o).rank
                && this.size == (((CacheKey) o).size);
    }

    @Override
    public int hashCode() {
        // Rank is left out of the hash, but equal keys still share a hash because their name and
        // size match too.
        return ObjectUtils.hash(name, size);
    }

    private static class CacheKeyCoder extends ObjectSerializer2<CacheKey> {

        CacheKeyCoder() {
            super(3);
        }

        @Override
        protected CacheKey read(final Input i, final int version) throws IOException {
            final String name = i.readString();
            // Records below version 3 hold no rank, so a version 2 record reads only the name and
            // then the size, and its rank becomes -1.
            final int newRank = version >= 3 ? i.readInt() : -1;
            final int size = i.readInt();
            // Version 0 records carry one extra object after the size, which is skipped so the
            // stream ends up just past this key.
            if (version < 1) {
                ByteSerializer.skipObject(i);
            }
            return new CacheKey(name, newRank, size);
        }

        @Override
        protected void write(final Output o, final CacheKey obj) throws IOException {
            // Writes the version 3 layout in the same order that read expects: name, rank, size.
            o.writeString(obj.name).writeInt(obj.rank).writeInt(obj.size);
        }
    }
}
