/*
 * Marker interface that joins the broadcast fullscreen retained graph with several other component
 * interfaces.
 */
package unnamed;

import com.twitter.aeromod.broadcast.di.retained.BroadcastFullscreenRetainedObjectGraph;

public interface FullscreenRetainedGraph extends BroadcastFullscreenRetainedObjectGraph, StateProvider6, GraphModule2, GraphScope, RetainedComponent, ViewHost, ComposeDependencyB { }
