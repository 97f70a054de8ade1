/*
 * Supplies the explore-media data source, which maps a timeline query to a response of pages and
 * entities. ExploreMediaDataSources creates it from the view model, and Dagger's checkNotNull
 * throws on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ExploreMediaProvider implements Provider3<DataSource<ExploreMediaTimelineViewModel.Query, RequestResponse<ExploreMediaPage, EntityList>>> {

    public static DataSource<ExploreMediaTimelineViewModel.Query, RequestResponse<ExploreMediaPage, EntityList>> provideMediaSession(
                                                                                           ExploreMediaTimelineViewModel exploreMediaTimelineViewModel) {
        return Preconditions.checkNotNull(ExploreMediaDataSources.create(exploreMediaTimelineViewModel));
    }
}
