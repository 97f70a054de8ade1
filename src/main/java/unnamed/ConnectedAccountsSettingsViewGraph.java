/*
 * Combines ten parent interfaces, among them the connected-accounts settings fragment view graph,
 * into one type that adds no members.
 */
package unnamed;

import com.twitter.app.settings.connectedaccounts.di.ConnectedAccountsSettingsFragmentRetainedObjectGraph;

public interface ConnectedAccountsSettingsViewGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ConnectedAccountsSettingsFragmentRetainedObjectGraph.ConnectedAccountsSettingsFragmentViewGraph {
}
