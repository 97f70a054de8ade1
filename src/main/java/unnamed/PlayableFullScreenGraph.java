/*
 * Combines several view, navigation, rendering, card and action graph interfaces into one
 * full-screen playable graph type.
 */
package unnamed;

import com.twitter.revenue.di.fullscreen.PlayableFullScreenRetainedObjectGraph;

public interface PlayableFullScreenGraph extends ViewSubgraph, SharedViewSubgraph,
    NavigationGraph2, ViewStateProvider, BadgeGraph,
        RendererProvider, ActionGraph,
        CardGraph, AdditionalViewSubgraph,
        PlayableFullScreenRetainedObjectGraph.PlayableFullScreenViewObjectGraph {
}
