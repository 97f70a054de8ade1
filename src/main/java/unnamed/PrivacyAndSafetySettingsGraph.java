/*
 * Graph interface that merges eleven parent interfaces, among them the privacy and safety root
 * view graph, and declares no members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.PrivacyAndSafetyRootCompatRetainedGraph;

public interface PrivacyAndSafetySettingsGraph extends ComposeViewGraph, ComposeGraph,
    NavigationGraph, CardGraph, ComposeItemGraph, BadgeGraph, RendererProvider,
    ViewStateProvider, ActionGraph, PrivacyAndSafetyRootCompatRetainedGraph.PrivacyAndSafetyRootCompatViewGraph, CoroutineBindings {
}
