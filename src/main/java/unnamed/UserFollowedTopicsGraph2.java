/*
 * Combines the followed-topics fragment's retained graph with five other graph interfaces into one
 * type, and declares no members of its own.
 */
package unnamed;

import com.twitter.aeromod.topics.management.urp.di.retained.UserFollowedTopicsURPFragmentRetainedObjectGraph;

public interface UserFollowedTopicsGraph2 extends
        UserFollowedTopicsURPFragmentRetainedObjectGraph,
        ComposeDependencyB,
        StateProvider6,
        GraphModule2,
        GraphScope,
        AbwComponent {
}
