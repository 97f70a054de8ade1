/*
 * Marker interface bundling the notifications timeline view graph with navigation, view-state,
 * rendering, results, list layout and compose dependency graphs.
 */
package unnamed;

import com.twitter.aeromod.notificationtimeline.urt.di.view.NotificationsTimelineViewGraph;

public interface NotificationsScreenGraph extends ComposeDependencyB, NotificationsTimelineViewGraph, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ResultsProvider, ListLayoutConfig {
}
