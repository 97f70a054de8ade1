/*
 * Marker interface that merges several graph, scope and state interfaces into one type and adds no
 * members.
 */
package unnamed;

import com.twitter.trustedfriends.feature.implementation.members.di.TrustedFriendsMembersRetainedGraphImpl;

public interface TrustedFriendsMembersGraph
        extends StateProvider6, GraphModule2, GraphScope, SubgraphComponent, TrustedFriendsMembersRetainedGraphImpl {

}
