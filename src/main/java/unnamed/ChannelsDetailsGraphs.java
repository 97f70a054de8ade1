/*
 * Static factories for the retained object graph of the channels details screen. Each forwards to
 * the graph's Bindings singleton with a class reference to that Bindings type, plus any given
 * arguments. Two of them take the navigation intent: one to build the edit-list-content subgraph
 * and one to build the retained scope.
 */
package unnamed;

import com.twitter.channels.details.di.retained.ChannelsDetailsActivityRetainedObjectGraph;

public final class ChannelsDetailsGraphs {
    public static ViewListsSubgraph provideRetainedGraph() {
        return ChannelsDetailsActivityRetainedObjectGraph.Bindings.INSTANCE.provideViewListsSubgraph(ClassReferences.of(ChannelsDetailsActivityRetainedObjectGraph.Bindings.class));
    }

    public static EditListContentSubgraph provideRetainedGraphWithArg(ChannelsDetailsNavigationIntent i) {
        return ChannelsDetailsActivityRetainedObjectGraph.Bindings.INSTANCE.provideEditListContentSubgraph(ClassReferences.of(ChannelsDetailsActivityRetainedObjectGraph.Bindings.class), i);
    }

    /**
     * Assembles the details repository, keyed by Long, from the image helper, the dynamic lists
     * repository and the authenticated API client, all passed straight through.
     */
    public static DetailsRepository<Long, LoadResult<ChannelDetails>> provideRetainedBinding(ImageUtil<ListDetails.Entry> imageUtil, DynamicListsRepository parkingLiveCache, AuthenticatedClientApi sideEffectApi) {
        return ChannelsDetailsActivityRetainedObjectGraph.Bindings.INSTANCE.provideDetailsRepository(ClassReferences.of(ChannelsDetailsActivityRetainedObjectGraph.Bindings.class), imageUtil, parkingLiveCache, sideEffectApi);
    }

    public static RetainedScope createRetainedScope(ChannelsDetailsNavigationIntent i) {
        return ChannelsDetailsActivityRetainedObjectGraph.Bindings.INSTANCE.provideRetainedScope(ClassReferences.of(ChannelsDetailsActivityRetainedObjectGraph.Bindings.class), i);
    }
}
