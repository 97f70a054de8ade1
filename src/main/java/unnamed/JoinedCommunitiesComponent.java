/*
 * Joins the listed graph, dependency and layout interfaces into one type, so one object exposes
 * everything the joined communities view needs.
 */
package unnamed;

import com.twitter.app.common.timeline.di.view.JoinedCommunitiesViewGraph;

public interface JoinedCommunitiesComponent
        extends
        ComposeDependencyB,
        ResultsProvider,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph, RendererProvider,
        ActionGraph, CardGraph,
        ComposeDependencyI,
        JoinedCommunitiesViewGraph,
        ListLayoutConfig {
}
