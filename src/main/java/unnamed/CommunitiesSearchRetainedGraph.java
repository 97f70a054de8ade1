/*
 * Joins several graph, scope and state provider interfaces with the communities search retained
 * object graph into a single type.
 */
package unnamed;

import com.twitter.communities.search.di.CommunitiesSearchActivityRetainedObjectGraph;

public interface CommunitiesSearchRetainedGraph extends StateProvider6,
        GraphModule2, GraphScope, RetainedScopeComponent, CommunitiesSearchActivityRetainedObjectGraph {
}
