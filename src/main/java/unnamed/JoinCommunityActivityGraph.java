/*
 * Combines the join-community activity's view object graph with the other listed graph interfaces
 * into one interface that adds no members.
 */
package unnamed;

import com.twitter.communities.join.di.JoinCommunityActivityViewObjectGraph;

public interface JoinCommunityActivityGraph
        extends Feature,
        ResultsProvider, ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        JoinCommunityActivityViewObjectGraph,
        BadgeGraph {

}
