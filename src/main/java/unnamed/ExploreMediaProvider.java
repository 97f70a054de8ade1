package unnamed;

public final class ExploreMediaProvider implements Provider3<DataSource<ExploreMediaTimelineViewModel.Query, RequestResponse<ExploreMediaPage, EntityList>>> {

    /**
     * Creates the explore media data source for the given view model and passes it through a
     * not-null check.
     */
    public static DataSource<ExploreMediaTimelineViewModel.Query, RequestResponse<ExploreMediaPage, EntityList>> provideMediaSession(
                                                                                           ExploreMediaTimelineViewModel exploreMediaTimelineViewModel) {
        return ProviderUtils3.checkNotNull(ExploreMediaDataSources.create(exploreMediaTimelineViewModel));
    }
}
