/*
 * Declares no members of its own and combines ten parent interfaces, including the coming-soon
 * view object graph, into one type.
 */
package unnamed;

import com.twitter.feature.subscriptions.settings.comingsoon.di.SubscriptionsComingSoonViewObjectGraph;

public interface SubscriptionsComingSoonGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, SubscriptionsComingSoonViewObjectGraph, BadgeGraph {
}
