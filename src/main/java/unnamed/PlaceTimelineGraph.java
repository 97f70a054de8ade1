/*
 * Combines the place timeline view graph with eleven other dependency interfaces into one graph
 * type that adds no members of its own.
 */
package unnamed;

import com.twitter.aeromod.geo.places.di.retained.PlaceTimelineRetainedGraph;

public interface PlaceTimelineGraph extends ComposeDependencyB, PlaceTimelineRetainedGraph.PlaceTimelineViewGraph, ListLayoutConfig, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ResultsProvider {
}
