/*
 * Aggregate interface with no members of its own; it joins the compose, navigation, view-state,
 * rendering, action, card and legacy home timeline graph interfaces so that one component type
 * exposes all of them.
 */
package unnamed;

import com.twitter.app.home.di.view.LegacyHomeTimelineViewGraph;

public interface LegacyHomeViewComponent
        extends ComposeDependencyB,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        ListLayoutConfig,
        LegacyHomeTimelineViewGraph,
        ResultsProvider {
}
