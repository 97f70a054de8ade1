/*
 * Dependency graph for the drafts view that merges the drafts view object graph with the listed
 * component interfaces.
 */
package unnamed;

import com.twitter.drafts.di.DraftsViewObjectGraph;

public interface DraftsViewGraph
        extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, DraftsViewObjectGraph, BadgeGraph {
}
