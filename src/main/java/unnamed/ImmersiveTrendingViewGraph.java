/*
 * Dependency graph interface made only of the eight interfaces it extends; it declares no members
 * of its own.
 */
package unnamed;

import com.twitter.explore.immersive.trending.di.ImmersiveTrendingRetainedGraph;

public interface ImmersiveTrendingViewGraph extends StateProvider6, GraphModule2, GraphScope, ViewScopeComponent, ComposeDependencyB, ImmersiveTrendingRetainedGraph, ViewHost, CoreComponent
{
}
