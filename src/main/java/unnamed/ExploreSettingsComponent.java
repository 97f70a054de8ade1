/*
 * Combines ten graph interfaces into one component type and adds no members of its own, so one
 * object exposes everything they declare.
 */
package unnamed;

import com.twitter.aeromod.explore.settings.di.view.ExploreSettingsViewObjectGraph;

public interface ExploreSettingsComponent
        extends ExploreSettingsViewObjectGraph,
        ViewObjectSubgraph,
        PresenterSubgraph,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ViewBinderSubgraph {
}
