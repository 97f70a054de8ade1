/*
 * Merges the listed graph interfaces, including the account automation retained graph, into one
 * view graph type without adding members.
 */
package unnamed;

import com.twitter.app.settings.accounttaxonomy.di.AccountAutomationRetainedGraph;

public interface AccountAutomationViewGraph extends StateProvider6,
        GraphModule2,
        GraphScope,
        ViewGraphBase,
        AccountAutomationRetainedGraph,
        ViewHost,
        ComposeDependencyB
{
}
