/*
 * Combines ten parent interfaces, including the safety-mode settings fragment view graph, into one
 * type with no members.
 */
package unnamed;

import com.twitter.app.settings.di.SafetyModeSettingsFragmentRetainedObjectGraph;

public interface SafetyModeViewGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, SafetyModeSettingsFragmentRetainedObjectGraph.SafetyModeSettingsFragmentViewGraph {
}
