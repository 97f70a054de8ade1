/*
 * Joins the topics retained graph with shared dependency interfaces into one interface with no
 * members of its own, to be satisfied by one component.
 */
package unnamed;

import com.twitter.aeromod.topics.management.urp.di.retained.UserFollowedTopicsURPActivityRetainedObjectGraph;

public interface UserFollowedTopicsGraph extends
        UserFollowedTopicsURPActivityRetainedObjectGraph,
        StateProvider6,
        GraphModule2,
        GraphScope,
        AbwComponent,
        ViewHost,
        ComposeDependencyB {
}
