/*
 * Merges the listed graph interfaces, among them the audio spaces privacy settings view graph,
 * into one type adding no members.
 */
package unnamed;

import com.twitter.app.settings.di.AudioSpacesPrivacySettingsRetainedGraph;

public interface AudioSpacesSettingsGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2,
        CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider,
        ViewStateProvider, ActionGraph, AudioSpacesPrivacySettingsRetainedGraph.AudioSpacesPrivacySettingsViewGraph, CoroutineBindings {
}
