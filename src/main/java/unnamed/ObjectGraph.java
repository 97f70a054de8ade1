/*
 * Merges ten dependency interfaces into a single graph type that declares no members of its own.
 */
package unnamed;

import com.twitter.app.common.inject.view.DefaultViewObjectGraph;

public interface ObjectGraph extends ComposeDependencies,
    ComposeViewDependencies,
    DefaultViewObjectGraph,
    NavigationGraph2,
    ViewStateProvider,
    BadgeGraph,
    RendererProvider, ActionGraph, CardGraph, ComposeScreenDependencies {
}
