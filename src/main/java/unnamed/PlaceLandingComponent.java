/*
 * Interface with no members of its own that merges the place landing view graph, trends
 * dependencies, Feature and eight view-related subgraphs into one type.
 */
package unnamed;

import com.twitter.aeromod.geo.places.PlaceLandingActivityRetainedGraph;

public interface PlaceLandingComponent extends
        PlaceLandingActivityRetainedGraph.PlaceLandingActivityViewGraph,
        TrendsDependencies,
        ScopedViewSubgraph,
        Feature,
        ViewBindingSubgraph,
        ViewLifecycleSubgraph,
        ViewNavigationSubgraph,
        ViewItemSubgraph,
        ViewContentSubgraph,
        ViewPresenterSubgraph,
        ViewOptionsSubgraph {
}
