package unnamed;

import com.twitter.app.timeline.di.view.DefaultGraphQLGenericTimelineActivityViewGraph;

/**
 * Declares no members. It only joins the listed graphs into a single type.
 */
public interface TimelineActivityViewGraph
    extends ComposeDependencyA,
    ComposeDependencyB,
    NavigationGraph2,
    CardGraph,
    ComposeDependencyI,
    BadgeGraph,
    RendererProvider,
    ViewStateProvider,
    ActionGraph,
    DefaultGraphQLGenericTimelineActivityViewGraph,
    CoroutineBindings
{
}
