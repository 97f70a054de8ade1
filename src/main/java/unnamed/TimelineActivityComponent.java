/*
 * Joins the listed graphs and bindings into one activity component interface. It declares nothing
 * itself, so its members are exactly the inherited ones.
 */
package unnamed;

import com.twitter.app.timeline.di.view.DefaultGenericTimelineActivityViewObjectGraph;

public interface TimelineActivityComponent extends
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        CardGraph,
        ComposeDependencyI,
        BadgeGraph,
        RendererProvider,
        ViewStateProvider,
        ActionGraph,
        DefaultGenericTimelineActivityViewObjectGraph,
        CoroutineBindings {
}
