/*
 * Graph interface for the unified landing view, assembled only from inherited view, navigation,
 * card, badge and coroutine binding interfaces.
 */
package unnamed;

import com.twitter.aeromod.unifiedlanding.implementation.di.view.UnifiedLandingViewObjectGraph;

public interface UnifiedLandingGraph extends ComposeDependencyB, UnifiedLandingViewObjectGraph, ComposeDependencyA, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, CoroutineBindings {
}
