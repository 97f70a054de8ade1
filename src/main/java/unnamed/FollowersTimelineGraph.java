/*
 * Dependency graph for the followers timeline that merges its retained graph with the listed
 * component interfaces.
 */
package unnamed;

import com.twitter.app.users.di.retained.FollowersTimelineRetainedGraph;

public interface FollowersTimelineGraph extends StateProvider6, GraphModule2, ScopeAdaptersGraph, RetainedScopeComponent, ComposeDependencyB, FollowersTimelineRetainedGraph, ViewHost, CoreComponent {
}
