/*
 * Combines the media monetization settings view graph with the shared action, badge, card,
 * navigation, renderer and compose dependency interfaces.
 */
package unnamed;

import com.twitter.aeromod.av.monetization.di.view.MediaMonetizationSettingsViewObjectGraph;

public interface MediaMonetizationSettingsObjectGraph
        extends MediaMonetizationSettingsViewObjectGraph, ActionGraph, BadgeGraph, CardGraph,
        CoroutineBindings, ViewStateProvider, NavigationGraph2, RendererProvider, ComposeDependencyA, ComposeDependencyB, ComposeDependencyI {
}
