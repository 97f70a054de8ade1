package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Helpers over maps.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * A new map, in the given map's order, with each range copied to a MutableRange that the caller may change
     * without touching the given map.
     */
    public static <K> Map<K, MutableRange> toMutableRangeMap(Map<K, Range2> map) {
        final Map<K, MutableRange> result = new LinkedHashMap<>();
        for (Map.Entry<K, Range2> entry : map.entrySet()) {
            result.put(entry.getKey(), new MutableRange(entry.getValue()));
        }
        return result;
    }

    /** A new map that the caller may change, with the given map's entries in its order. */
    public static <K, V> Map<K, V> toMutableMap(Map<K, V> map) {
        return new LinkedHashMap<>(map);
    }

    /** A new map, in the given map's order, with each key replaced by what keyMapper makes of it. */
    public static <K, K2, V> Map<K2, V> mapKeys(Map<K, ? extends V> map, Function<? super K, ? extends K2> keyMapper) {
        final Map<K2, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            result.put(keyMapper.apply(entry.getKey()), entry.getValue());
        }
        return result;
    }
}
