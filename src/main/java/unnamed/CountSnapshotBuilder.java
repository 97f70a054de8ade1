package unnamed;

import java.util.Map;

/**
 * Builds a {@link CountSnapshot}: the counts by name and the one count beside them.
 */
abstract class CountSnapshotBuilder {
    abstract CountSnapshotBuilder setCount(Integer count);

    abstract CountSnapshotBuilder setCounts(Map<String, Integer> counts);

    abstract CountSnapshot build();
}
