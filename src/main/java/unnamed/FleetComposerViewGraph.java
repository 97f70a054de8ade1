/*
 * Merges twelve interfaces, among them FleetComposerOnlyActivityViewObjectGraph, into one
 * interface that declares no members of its own.
 */
package unnamed;

import com.twitter.app.fleets.page.di.view.FleetComposerOnlyActivityViewObjectGraph;

public interface FleetComposerViewGraph extends
        ComposeDependencyB, ComposeDependencyA, NavigationGraph2, CardGraph, ComposeDependencyI,
        FleetComposerOnlyActivityViewObjectGraph, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph,
        ResultsProvider, CoroutineBindings {

}
