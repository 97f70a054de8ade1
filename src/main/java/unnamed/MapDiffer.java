package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Computes the differences between a map and the entries of a {@link MapSource}.
 */
public class MapDiffer {

    private final MapSource source;

    public MapDiffer(MapSource source) {
        this.source = source;
    }

    /**
     * Compares a map of entries with the entries of the source.
     * <p>
     * The values of the input map are matched against the keys of the source.
     * <p>
     * The returned MapDiff object contains the entries of the input map whose value has no
     * matching key in the source, and the values of the source entries whose key is *not*
     * a value of the input map.
     */
    public MapDiff diff(Map<String, ByteBuffer> incoming) {
        Map<String, String> entries = source.getEntries();
        final Map<String, ByteBuffer> newEntries = new HashMap<>(incoming);
        // Removing through the values view of a copy drops incoming entries by value. The incoming
        // map itself is left unchanged.
        newEntries.values().removeAll(entries.keySet());
        final Map<String, String> oldEntries = new HashMap<>(entries);
        // Removing through the key view of a copy drops source entries whose key appears among the
        // incoming values.
        oldEntries.keySet().removeAll(incoming.values());
        return new MapDiff(newEntries, SetBuilder.of(oldEntries.values()));
    }

}
