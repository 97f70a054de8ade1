/*
 * Joins the common dependency graphs with SettingsSearchViewObjectGraph into one interface that
 * adds no members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.SettingsSearchViewObjectGraph;

public interface SettingsSearchGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, SettingsSearchViewObjectGraph {
}
