/*
 * Combines eleven graph interfaces into one type and declares no members of its own.
 */
package unnamed;

import com.twitter.communities.search.di.CommunitiesSearchActivityViewObjectGraph;

public interface SearchActivityGraph
        extends ComposeDependencyB,
                ResultsProvider,
                ComposeDependencyA,
                NavigationGraph2,
                ViewStateProvider,
                RendererProvider,
                ActionGraph,
                CardGraph,
                ComposeDependencyI,
                CommunitiesSearchActivityViewObjectGraph,
                BadgeGraph {
}
