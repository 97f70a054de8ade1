/*
 * Combines the retained place media timeline graph with several component and view interfaces into
 * one graph type.
 */
package unnamed;

import com.twitter.aeromod.geo.places.di.retained.PlaceMediaTimelineRetainedGraph;

public interface PlaceMediaTimelineGraph extends PlaceMediaTimelineRetainedGraph, StateProvider6, GraphModule2, GraphScope, SubgraphComponent, ComposeDependencyB, ViewHost, CoreComponent {
}
