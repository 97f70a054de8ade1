/*
 * Combines the listed view, retained, navigation, badge, renderer, action, card and compose graphs
 * into one interface with no members of its own.
 */
package unnamed;

import com.twitter.aeromod.birdwatch.di.view.BirdwatchHomePageFragmentViewObjectGraph;

public interface BirdwatchHomeFragmentGraph extends BirdwatchHomePageFragmentViewObjectGraph, ViewObjectSubgraph, RetainedObjectSubgraph, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeSubgraph {
}
