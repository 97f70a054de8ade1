/*
 * Dependency graph for the half cover that merges its retained graph with the listed component
 * interfaces.
 */
package unnamed;

import com.twitter.app.common.timeline.cover.halfcover.di.HalfCoverRetainedObjectGraph;

public interface HalfCoverGraph extends StateProvider6, GraphModule2, ScopeAdaptersGraph, RetainedScopeComponent, HalfCoverRetainedObjectGraph {
}
