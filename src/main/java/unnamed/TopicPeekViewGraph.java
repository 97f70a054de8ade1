/*
 * Merges the topic peek activity view object graph with shared graph and provider interfaces into
 * one interface that declares nothing of its own.
 */
package unnamed;

import com.twitter.aeromod.topics.peek.di.view.TopicPeekActivityViewObjectGraph;

public interface TopicPeekViewGraph extends TopicPeekActivityViewObjectGraph, ComposeDependencyA, ComposeDependencyB,
        NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph,
        CardGraph, ComposeDependencyI {
}
