/*
 * Combines ten parent interfaces into one component type without adding members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.SettingsSearchResultsViewObjectGraph;

public interface SearchResultsViewComponent extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, SettingsSearchResultsViewObjectGraph, BadgeGraph {
}
