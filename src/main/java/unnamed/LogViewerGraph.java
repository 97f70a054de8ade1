/*
 * Combines the log viewer view graph with several dependency interfaces into one interface and
 * adds no members of its own.
 */
package unnamed;

import com.twitter.aeromod.di.LogViewerRetainedGraph;

public interface LogViewerGraph extends LogViewerRetainedGraph.LogViewerViewGraph, ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, CoroutineBindings {
}
