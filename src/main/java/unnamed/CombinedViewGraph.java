/*
 * Combines eleven graph and dependency interfaces into one view-level type, so one implementation
 * exposes every member those parents declare.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.media.di.view.SelectBannerSubtaskViewObjectGraph;

public interface CombinedViewGraph extends
        EmailGraph,
        ComposeDependencyB,
        SelectBannerSubtaskViewObjectGraph,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI {
}
