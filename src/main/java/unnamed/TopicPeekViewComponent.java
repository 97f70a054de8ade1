/*
 * Combines the topic peek view object graph with the other listed graph and dependency interfaces
 * into one component type.
 */
package unnamed;

import com.twitter.aeromod.topics.peek.di.view.TopicPeekViewObjectGraph;

public interface TopicPeekViewComponent extends
        TopicPeekViewObjectGraph,
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI {
}
