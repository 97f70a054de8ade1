/*
 * Static type checks on timeline entries and tiles, plus a helper that registers a MetricEvent
 * listener under ListenerRegistry's default scope.
 */
package unnamed;

public class EntryUtils {

    public static boolean isScribeEvent(TimelineEntry timelineEntry) {
        return (timelineEntry instanceof ScribeEvent);
    }

    public static boolean canHandle(TileContext context) {
        TopicsEntity tile = context.source.getHolder().getTile();
        // An UnsupportedTile is always rejected; any other tile passes only if the context's
        // filter accepts its type.
        return (tile instanceof UnsupportedTile) ? false : context.filter.accepts(tile.getType());
    }

    public static boolean isEventTag(TimelineEntry timelineEntry) {
        return (timelineEntry instanceof EventTag);
    }

    public static void registerListener(MetricEvent listener) {
        ListenerRegistry.getInstance().register(ListenerRegistry.getDefaultScope(), listener);
    }
}
