/*
 * Combines eleven dependency interfaces, including the channels-members activity view graph and
 * coroutine bindings, into one graph type that declares no members itself.
 */
package unnamed;

import com.twitter.app.timeline.di.ChannelsMembersActivityRetainedGraph;

public interface ChannelsMembersGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2,
        CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph,
        ChannelsMembersActivityRetainedGraph.ChannelsMembersActivityViewGraph, CoroutineBindings {

}
