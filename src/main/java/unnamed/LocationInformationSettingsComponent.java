/*
 * Combines many graph and dependency interfaces, including the location information settings view
 * graph, into one interface type without adding members.
 */
package unnamed;

import com.twitter.app.settings.di.LocationInformationSettingsRetainedGraph;

public interface LocationInformationSettingsComponent extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, LocationInformationSettingsRetainedGraph.LocationInformationSettingsViewGraph, CoroutineBindings {
}
