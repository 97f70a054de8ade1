/*
 * Joins seven parent interfaces, among them ConnectedAccountsSettingsRetainedGraph, into one type
 * with no members of its own.
 */
package unnamed;

import com.twitter.app.settings.connectedaccounts.di.ConnectedAccountsSettingsRetainedGraph;

public interface ConnectedAccountsRootGraph
    extends StateProviderGraph, NoGraphModule, GraphScope, RetainedComponent,
    ConnectedAccountsSettingsRetainedGraph, ViewHostGraph, ComposeDependencyGraph { }
