/*
 * Declares no members of its own; it merges the mute-and-block view graph and the listed graph
 * interfaces into one type.
 */
package unnamed;

import com.twitter.app.settings.di.MuteAndBlockSettingsRetainedGraph;

public interface MuteAndBlockSettingsScreenGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, MuteAndBlockSettingsRetainedGraph.MuteAndBlockSettingsViewGraph, CoroutineBindings {
}
