/*
 * Combines eleven graph interfaces into one type with no members of its own, so one object can
 * serve as any of them.
 */
package unnamed;

import com.twitter.channels.crud.di.view.ListsCrudActivityViewObjectGraph;

public interface ListsCrudExtendedGraph
    extends ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        CardGraph,
        ComposeDependencyI,
        RendererProvider,
        ViewStateProvider,
        ActionGraph,
        ListsCrudActivityViewObjectGraph,
        BadgeGraph,
        CoroutineBindings {}
