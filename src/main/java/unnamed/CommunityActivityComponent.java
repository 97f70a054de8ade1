/*
 * Combines many graph and provider interfaces, including the create-community view object graph,
 * into one component type that declares no members of its own.
 */
package unnamed;

import com.twitter.communities.create.di.CreateCommunityActivityViewObjectGraph;

public interface CommunityActivityComponent extends ComposeDependencyB, ResultsProvider, ComposeDependencyA, NavigationGraph2, ViewStateProvider,
        RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, CreateCommunityActivityViewObjectGraph,
        BadgeGraph {

}
