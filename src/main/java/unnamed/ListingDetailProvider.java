package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ListingDetailProvider implements Factory<ItemAdapter<ListingDetail>> {
    /**
     * Combines the detail source, adapter spec and stop action into one adapter, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ItemAdapter<ListingDetail> provide(
            StateProvider4<ListingDetail> detailSource,
            DmSearchAdapterSpec<ListingDetail> adapterProvider,
            CompletableAction stopAction) {
        return Preconditions.checkNotNullFromProvides(
                TweetReactionTimelineProviders.provideTimelineCombined(
                        detailSource,
                        adapterProvider,
                        stopAction));
    }
}
