/*
 * Combines ten graph interfaces for the settings root view into one component type that adds no
 * members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.BaseSettingsRootRetainedGraph;

public interface SettingsRootViewComponent extends ComposeDependencies, ComposeBindings, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeServices, BaseSettingsRootRetainedGraph.BaseSettingsRootViewGraph {

}
