/*
 * Yields a set holding one position tracker binder when the provider supplies a preconnector, or
 * an empty set when it returns null.
 */
package unnamed;

import java.util.Set;

public final class ContentSetFactory {

    public static Set<Object> create(LazyReference<TimelineItem6> timelineItemLazy, PreconnectProvider provider) {

        Preconnector preconnect = provider.get();
        if (preconnect != null) {
            return SetHelpers.singleton(new PositionTrackerBinder(timelineItemLazy, preconnect));
        }
        return SetHelpers.empty();
    }
}
