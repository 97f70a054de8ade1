/*
 * Declares a retained graph interface that combines the topic selector graph, its builder and
 * several scope, state and navigation types, adding no members of its own.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.topicselector.di.retained.TopicsSelectorRetainedObjectGraph;

public interface TopicsSelectorRetainedGraph extends TopicsSelectorRetainedObjectGraph, TopicsSelectorRetainedObjectGraph.Builder, StateProvider6, GraphModule2, GraphScope, RetainedSubgraph, NavigationHost {
}
