/*
 * Member-less interface that combines the place media timeline view graph with list, compose,
 * navigation, badge, card and result contracts.
 */
package unnamed;

import com.twitter.aeromod.geo.places.di.retained.PlaceMediaTimelineRetainedGraph;

public interface PlaceMediaTimelineView extends ViewGraphDependencies, PlaceMediaTimelineRetainedGraph.PlaceMediaTimelineViewGraph, ListLayoutConfig, ComposeBindings, NavigationSubgraph, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeServices, ResultsProvider {
}
