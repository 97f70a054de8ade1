/*
 * Combines ten graph interfaces, including QuickActionsViewObjectGraph, into one interface with no
 * members of its own.
 */
package unnamed;

import com.twitter.app.dm.request.inbox.actions.di.view.QuickActionsViewObjectGraph;

public interface QuickActionsGraph extends ViewBindingGraph, PresenterGraph, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ViewModelGraph, QuickActionsViewObjectGraph {
}
