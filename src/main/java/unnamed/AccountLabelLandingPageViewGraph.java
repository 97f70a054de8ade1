package unnamed;

import com.twitter.accounttaxonomy.implementation.di.AccountLabelLandingPageRetainedObjectGraph;

/**
 * View object graph of the account label landing page.
 */
public interface AccountLabelLandingPageViewGraph extends AccountLabelLandingPageRetainedObjectGraph.AccountLabelLandingPageViewObjectGraph,
ViewObjectSubgraph,
ViewDependencySubgraph,
NavigationGraph2,
ViewStateProvider,
BadgeGraph,
RendererProvider,
ActionGraph,
CardGraph,
ViewExtensionSubgraph{

}
