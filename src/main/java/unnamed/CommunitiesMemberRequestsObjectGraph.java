/*
 * Combines the member-request activity-retained graph with several other graph interfaces into one
 * dependency graph type.
 */
package unnamed;

import com.twitter.communities.requesttojoin.di.CommunitiesMemberRequestsActivityRetainedObjectGraph;

public interface CommunitiesMemberRequestsObjectGraph
        extends GraphModule2, GraphScope,
        StateProvider6,
        AbwComponent,
        CommunitiesMemberRequestsActivityRetainedObjectGraph {
}
