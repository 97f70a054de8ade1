package unnamed;

import com.twitter.app.dm.conversation.di.view.DMConversationViewObjectGraph;

/**
 * Object graph for the DM conversation view.
 */
public interface ConversationObjectGraph extends ComposeDependencyB,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        DMConversationViewObjectGraph,
        ListLayoutConfig,
        ResultsProvider {
}
