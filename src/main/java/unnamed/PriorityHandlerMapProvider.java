/*
 * Dagger provision that re-keys priority handlers from MethodPriority to Integer through
 * PriorityMaps.byPriorityValue, with checkNotNullFromProvides rejecting a null map.
 */
package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;

public final class PriorityHandlerMapProvider implements Provider3<Map<Integer, PriorityHandler>> {
    public static Map<Integer, PriorityHandler> providePriorityHandlerMap(Map<MethodPriority, PriorityHandler> methodsByPriority) {
        return Preconditions.checkNotNullFromProvides(PriorityMaps.byPriorityValue(methodsByPriority));
    }

}
