/*
 * Graph interface that merges eleven parent interfaces, among them the retained settings view
 * graph, and declares no members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.OffTwitterSettingsRetainedGraph;

public interface OffTwitterSettingsGraph extends ComposeViewGraph, ComposeGraph,
    NavigationGraph, CardGraph, ComposeItemGraph, BadgeGraph, RendererProvider,
    ViewStateProvider, ActionGraph, OffTwitterSettingsRetainedGraph.OffTwitterSettingsViewGraph, CoroutineBindings {
}
