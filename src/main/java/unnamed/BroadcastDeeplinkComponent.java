/*
 * Combines the broadcast deeplink retained object graph with four further interfaces and declares
 * no members of its own.
 */
package unnamed;

import com.twitter.aeromod.broadcast.deeplink.di.retained.BroadcastDeeplinkRetainedObjectGraph;

public interface BroadcastDeeplinkComponent extends BroadcastDeeplinkRetainedObjectGraph, StateProvider, GraphModule, GraphScope, ComponentSubgraph {
}
