package unnamed;

public final class ListingDetailProvider implements qag<ItemAdapter<ListingDetail>> {
    /**
     * Combines the detail source, adapter spec and stop action into one adapter, passed through
     * zss.d.
     */
    public static ItemAdapter<ListingDetail> provide(
            StateProvider4<ListingDetail> detailSource,
            DmSearchAdapterSpec<ListingDetail> adapterProvider,
            CompletableAction stopAction) {
        return zss.d(
                TweetReactionTimelineProviders.provideTimelineCombined(
                        detailSource,
                        adapterProvider,
                        stopAction));
    }
}
