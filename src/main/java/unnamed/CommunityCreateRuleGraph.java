package unnamed;

import com.twitter.communities.settings.rules.create.di.CommunityCreateRuleActivityViewObjectGraph;

/**
 * Object graph for the community create rule activity view.
 */
public interface CommunityCreateRuleGraph extends
        ComposeDependencyB,
        ResultsProvider,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        CommunityCreateRuleActivityViewObjectGraph,
        BadgeGraph {
}
