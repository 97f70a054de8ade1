/*
 * Defines a snapshot made of a count map plus a single count. newBuilder seeds each builder with
 * an empty HashMap, and EMPTY is a snapshot built with nothing else set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class CountSnapshot {

    public static final CountSnapshot EMPTY = CountSnapshot.newBuilder().build();

    public abstract Map<String, Integer> getCounts();

    public abstract Integer getCount();

    static CountSnapshotBuilder newBuilder() {
        CountSnapshotBuilder builder = new CountSnapshotBuilderImpl();
        builder.setCounts(new HashMap<>());
        return builder;
    }
}
