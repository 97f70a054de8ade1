/*
 * Declares no members of its own; it merges the settings view graph and the listed graph
 * interfaces into one type.
 */
package unnamed;

import com.twitter.aeromod.settings.dm.di.DMSettingsRetainedGraph;

public interface DMSettingsGraph2 extends DMSettingsRetainedGraph.DMSettingsViewGraph, ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, CoroutineBindings {
}
