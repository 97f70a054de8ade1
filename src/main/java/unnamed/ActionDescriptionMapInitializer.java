/*
 * Builds a map from each key of GatedActionType's gatedActionTypes map to that entry's
 * fallbackAction; GatedActionPolicy runs it as the initializer of its actionDescriptions value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionDescriptionMapInitializer extends Lambda implements Function0 {
    public static final ActionDescriptionMapInitializer Instance = new ActionDescriptionMapInitializer();

    public ActionDescriptionMapInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GatedActionType.Companion.getClass();
        Map sourceMap = (Map) GatedActionType.gatedActionTypes.getValue();

        // LinkedHashMap keeps the source map's iteration order, and the capacity is derived from
        // the source's entry count.
        Map map = new LinkedHashMap(MapCapacity.forSize(sourceMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) sourceMap.entrySet()) {
            map.put(entry.getKey(), ((GatedActionType) entry.getValue()).fallbackAction);
        }
        return map;
    }
}
