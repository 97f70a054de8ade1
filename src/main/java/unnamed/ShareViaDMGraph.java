/*
 * Combines the listed component interfaces into a single graph type for sharing via direct
 * message.
 */
package unnamed;

import com.twitter.app.dm.quickshare.ShareViaDMViewObjectGraph;

public interface ShareViaDMGraph extends
        ComposeDependencyA, ComposeDependencyB,
        NavigationGraph2, ViewStateProvider,
        BadgeGraph, RendererProvider,
        ActionGraph, CardGraph,
        ComposeDependencyI, ShareViaDMViewObjectGraph {
}
