/*
 * Component interface that only merges view graph, navigation, card, badge, renderer, state,
 * action and coroutine contracts with the your-tweets settings view graph.
 */
package unnamed;

import com.twitter.app.settings.di.YourTweetsSettingsRetainedGraph;

public interface YourTweetsSettingsComponent extends
        ViewObjectGraphBase, ViewGraphDependencies, NavigationGraph2, CardGraph, ViewGraphBindings, BadgeGraph, RendererProvider, ViewStateProvider,
        ActionGraph, YourTweetsSettingsRetainedGraph.YourTweetsSettingsViewGraph, CoroutineBindings {
}
