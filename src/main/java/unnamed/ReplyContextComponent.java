/*
 * A component interface that declares no members of its own and only joins eight graph, scope,
 * host and dependency interfaces.
 */
package unnamed;

import com.twitter.app.common.timeline.di.retained.ReplyContextTimelineRetainedGraph;

public interface ReplyContextComponent extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, ReplyContextTimelineRetainedGraph, ComposeDependencyB, ViewHost, CoreComponent {
}
