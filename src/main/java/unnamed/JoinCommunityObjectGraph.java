/*
 * Joins the join-community retained graph with the shared graph interfaces into one component
 * type.
 */
package unnamed;

import com.twitter.communities.join.di.JoinCommunityActivityRetainedObjectGraph;

public interface JoinCommunityObjectGraph extends StateProvider6, GraphModule2, GraphScope, AbwComponent, JoinCommunityActivityRetainedObjectGraph {
}
