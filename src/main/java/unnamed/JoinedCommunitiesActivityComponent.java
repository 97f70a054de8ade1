/*
 * Merges the listed scope and graph interfaces into one component type and declares nothing of its
 * own.
 */
package unnamed;

import com.twitter.communities.joined.di.JoinedCommunitiesActivityRetainedObjectGraph;

public interface JoinedCommunitiesActivityComponent extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, JoinedCommunitiesActivityRetainedObjectGraph {
}
