/*
 * Merges twelve interfaces, among them ImmersiveTrendingRetainedGraph.ImmersiveTrendingViewGraph
 * and ListLayoutConfig, into one interface that declares no members of its own.
 */
package unnamed;

import com.twitter.explore.immersive.trending.di.ImmersiveTrendingRetainedGraph;

public interface ImmersiveTrendingViewHost extends
        ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider,
        BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI,
        ResultsProvider, ImmersiveTrendingRetainedGraph.ImmersiveTrendingViewGraph, ListLayoutConfig {}
