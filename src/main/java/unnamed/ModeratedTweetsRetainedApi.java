/*
 * Marker interface that only combines the listed component and graph interfaces into one type and
 * adds no members of its own.
 */
package unnamed;

import com.twitter.app.timeline.moderation.di.retained.ViewModeratedTweetsRetainedGraph;

public interface ModeratedTweetsRetainedApi extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, ComposeDependencyB, ViewModeratedTweetsRetainedGraph, ViewHost, CoreComponent {
}
