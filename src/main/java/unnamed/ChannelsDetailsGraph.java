/*
 * Joins eight interfaces, including the channels details timeline retained graph, adding no
 * members.
 */
package unnamed;

import com.twitter.channels.details.di.retained.ChannelsDetailsTimelineRetainedGraph;

public interface ChannelsDetailsGraph extends CoreComponent, SharedGraph, GraphModule2, StateProvider6, ComposeDependencyB, GraphScope, ChannelsDetailsTimelineRetainedGraph, ViewHost {
}
