package unnamed;

import java.util.Map;

/**
 * The builder that {@link CountSnapshot#newBuilder()} hands out; it builds a
 * {@link LocalTestingConfigImpl}. The counts map is required (the snapshot's equals and hashCode
 * read it); the single count may stay null.
 */
final class CountSnapshotBuilderImpl extends CountSnapshotBuilder {
    private Integer count;
    private Map<String, Integer> counts;

    @Override
    CountSnapshotBuilder setCount(Integer count) {
        this.count = count;
        return this;
    }

    @Override
    CountSnapshotBuilder setCounts(Map<String, Integer> counts) {
        if (counts == null) {
            throw new NullPointerException("Null counts");
        }
        this.counts = counts;
        return this;
    }

    @Override
    CountSnapshot build() {
        if (counts == null) {
            throw new IllegalStateException("Missing required properties: counts");
        }
        return new LocalTestingConfigImpl(count, counts, null);
    }
}
