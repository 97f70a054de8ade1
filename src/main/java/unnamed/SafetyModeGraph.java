/*
 * Dependency graph for the safety mode screen, composed only by inheriting view, navigation,
 * badge, card and flagged-accounts interfaces; it declares no members itself.
 */
package unnamed;

import com.twitter.app.safetymode.implementation.di.FlaggedAccountsRetainedGraph;

public interface SafetyModeGraph extends ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, FlaggedAccountsRetainedGraph.FlaggedAccountsViewGraph, ResultsProvider, ListLayoutConfig {
}
