package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TimelineProviderModule implements Factory<LazyValue<ItemListHolder<ItemList4<Object>>>> {
    /**
     * Wraps the timeline data for the source and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static LazyValue<ItemListHolder<ItemList4<Object>>> provideTimelineData(TimelineDataSource timelineDataSource) {
        return Preconditions.checkNotNullFromProvides(TimelineDataProvider.provide(timelineDataSource));
    }
}
