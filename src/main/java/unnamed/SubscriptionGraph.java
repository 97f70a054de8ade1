/*
 * Declares no members of its own and only joins its five parent interfaces into one graph type.
 */
package unnamed;

import com.twitter.feature.subscriptions.settings.managesubscription.di.ManageSubscriptionRetainedObjectGraph;

public interface SubscriptionGraph extends StateProvider6, GraphModule2, GraphScope, FeatureComponent, ManageSubscriptionRetainedObjectGraph
{
}
