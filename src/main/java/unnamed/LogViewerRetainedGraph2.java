/*
 * Joins the log viewer retained graph with several shared scope and dependency interfaces, with no
 * members of its own.
 */
package unnamed;

import com.twitter.aeromod.di.LogViewerRetainedGraph;

public interface LogViewerRetainedGraph2 extends LogViewerRetainedGraph, StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, ViewHost, ComposeDependencyB {
}
