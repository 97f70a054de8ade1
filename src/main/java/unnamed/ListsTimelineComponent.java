/*
 * Interface with no members of its own that joins twelve dependency graphs, including the lists
 * timeline view graph, into one component.
 */
package unnamed;

import com.twitter.channels.tabbed.di.view.ListsTimelineViewGraph;

public interface ListsTimelineComponent extends ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ListsTimelineViewGraph, ListLayoutConfig, ResultsProvider {
}
