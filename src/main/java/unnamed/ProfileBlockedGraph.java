/*
 * Dependency graph interface for the blocked-profile view that only combines its parent graph
 * interfaces and declares no members.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileBlockedProfileRetainedGraph;

public interface ProfileBlockedGraph extends ComposeDependencyA, Feature, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ProfileBlockedProfileRetainedGraph.ProfileBlockedProfileViewGraph, ListLayoutConfig {
}
