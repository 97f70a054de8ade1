/*
 * Aggregate interface that joins the listed graphs with SuperFollowsSubscriptionViewObjectGraph
 * and declares no members of its own.
 */
package unnamed;

import com.twitter.superfollows.di.SuperFollowsSubscriptionViewObjectGraph;

public interface SuperFollowsSubscriptionComponent extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, SuperFollowsSubscriptionViewObjectGraph {
}
