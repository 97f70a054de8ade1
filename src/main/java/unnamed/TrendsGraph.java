/*
 * Trends view graph interface that merges its parent graphs and coroutine bindings, adding no
 * members.
 */
package unnamed;

import com.twitter.aeromod.trends.di.retained.TrendsRetainedObjectGraph;

public interface TrendsGraph extends TrendsRetainedObjectGraph.TrendsViewGraph, ComposeDependencyA, Feature, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, CoroutineBindings {
}
