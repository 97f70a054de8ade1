package unnamed;

public final class TimelineProviderModule implements qag<LazyValue<ItemListHolder<ItemList4<Object>>>> {
    /**
     * Wraps the timeline data for the source and passes it through zss.d.
     */
    public static LazyValue<ItemListHolder<ItemList4<Object>>> provideTimelineData(TimelineDataSource timelineDataSource) {
        return zss.d(TimelineDataProvider.provide(timelineDataSource));
    }
}
