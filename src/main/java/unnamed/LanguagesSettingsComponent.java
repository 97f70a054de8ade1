/*
 * Dependency graph for language settings that combines the compose, navigation, card, badge,
 * rendering, view-state, action and coroutine graphs with the retained languages-settings view
 * graph.
 */
package unnamed;

import com.twitter.app.settings.di.LanguagesSettingsRetainedGraph;

public interface LanguagesSettingsComponent
        extends
        ComposeGraph,
        ComposeBindingsGraph,
        NavigationGraph2,
        CardGraph,
        ComposeHostGraph,
        BadgeGraph,
        RendererProvider,
        ViewStateProvider,
        ActionGraph,
        LanguagesSettingsRetainedGraph.LanguagesSettingsViewGraph,
        CoroutineBindings {
}
