/*
 * Builds the fallbackActions map for GatedActionPolicy by mapping every blocked action to itself
 * and combining that map with actionDescriptions through MapOperations.plus. Running it reads both
 * actionDescriptions and blockedActions first.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackActionMapInitializer extends Lambda implements Function0 {
    public static final FallbackActionMapInitializer Instance = new FallbackActionMapInitializer();

    public FallbackActionMapInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GatedActionPolicy.Companion.getClass();
        Map descriptions = (Map) GatedActionPolicy.actionDescriptions.getValue();
        Iterable actions = (Iterable) (List) GatedActionPolicy.blockedActions.getValue();
        int capacity = MapCapacity.forSize(IterableSizes.sizeOrDefault(actions, 10));
        // The capacity has a floor of 16, so a short list such as the nine blocked actions still
        // gets at least 16 slots.
        int initialCapacity = capacity < 16 ? 16 : capacity;

        Map map = new LinkedHashMap(initialCapacity);
        for (Object element : actions) {
            Object key;
            // Each element is both key and value, so a blocked action falls back to itself.
            Object value = key = element;
            map.put((TweetAction) key, value);
        }
        return MapOperations.plus(descriptions, map);
    }
}
