/*
 * Merges the communities members slice view graph with compose, navigation, badge, card, action
 * and other provider interfaces into one fragment graph type, without adding members.
 */
package unnamed;

import com.twitter.communities.members.slice.di.CommunitiesMembersSliceFragmentViewObjectGraph;

public interface MembersSliceFragmentGraph
        extends
        ComposeDependencyB,
        ResultsProvider,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        ComposeDependencyI,
        CardGraph,
        CommunitiesMembersSliceFragmentViewObjectGraph {
}
