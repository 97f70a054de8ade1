/*
 * Interface that merges ten parent interfaces, including ReactionDetailsViewObjectGraph, and adds
 * no methods, so an implementation must meet all of them.
 */
package unnamed;

import com.twitter.dm.reactions.ReactionDetailsViewObjectGraph;

public interface ReactionDetailsViewComponent
extends ComposeDependencyB,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        ReactionDetailsViewObjectGraph {
}
