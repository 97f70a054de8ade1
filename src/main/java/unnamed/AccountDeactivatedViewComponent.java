/*
 * Interface that joins the account-deactivated view graph with shared binding, navigation, card,
 * rendering, action and coroutine graphs, declaring nothing itself.
 */
package unnamed;

import com.twitter.aeromod.settings.AccountDeactivatedRetainedGraph;

public interface AccountDeactivatedViewComponent extends AccountDeactivatedRetainedGraph.AccountDeactivatedViewGraph, ViewGraphBindings, ViewGraphDependencies, NavigationGraph2, CardGraph, ViewGraphProviders, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, CoroutineBindings {
}
