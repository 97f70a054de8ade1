/*
 * Aggregates twelve dependency interfaces into one graph type and declares no members of its own.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileSuperFollowTweetsRetainedGraph;

public interface ProfileSuperFollowTweetsGraph extends
        ComposeDependencyB,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        ProfileSuperFollowTweetsRetainedGraph.ProfileSuperFollowTweetsViewGraph,
        ResultsProvider,
        ListLayoutConfig {

}
