/*
 * Interface that combines twelve other interfaces into one type and declares no members of its
 * own.
 */
package unnamed;

import com.twitter.app.common.timeline.generic.di.view.LegacyGenericTimelineViewGraph;

public interface TimelineViewGraph2 extends
        ComposeDependencyB,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        LegacyGenericTimelineViewGraph,
        ResultsProvider,
        ListLayoutConfig {
}
