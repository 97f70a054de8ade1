/*
 * Joins the settings root compat view graph with shared view, navigation, rendering, badge and
 * coroutine bindings into one member-less component.
 */
package unnamed;

import com.twitter.app.settings.di.SettingsRootCompatRetainedGraph;

public interface SettingsRootCompatComponent extends ViewGraphBindings, RetainedGraphBindings, NavigationGraph, CardGraph, ViewSubgraphBindings, BadgeGraph,
        RendererProvider, ViewStateProvider, ActionGraph, SettingsRootCompatRetainedGraph.SettingsRootCompatViewGraph, CoroutineBindings {
}
