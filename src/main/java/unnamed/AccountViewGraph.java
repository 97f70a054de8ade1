/*
 * Merges several dependency-graph interfaces into one view graph type and adds no members of its
 * own.
 */
package unnamed;

import com.twitter.app.account.di.RemoveAccountDialogViewGraph;

public interface AccountViewGraph extends RemoveAccountDialogViewGraph, ComposeDependencies, ComposeSubgraph, NavigationGraph2, ViewStateProvider, ActionGraph, CardGraph, ComposeViewSubgraph, BadgeGraph, RendererProvider {
}
