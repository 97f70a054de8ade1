/*
 * Dependency graph interface joining retained scope components for community creation.
 */
package unnamed;

import com.twitter.communities.create.di.CreateCommunityActivityRetainedObjectGraph;

public interface CreateCommunityGraph extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, CreateCommunityActivityRetainedObjectGraph {
}
