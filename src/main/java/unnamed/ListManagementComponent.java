/*
 * Joins the listed graph and dependency interfaces, including coroutine bindings, into one type
 * for the list management view.
 */
package unnamed;

import com.twitter.channels.management.di.view.UrtListManagementViewObjectGraph;

public interface ListManagementComponent
        extends
        ComposeDependencyA, ComposeDependencyB,
        NavigationGraph2,
        CardGraph,
        ComposeDependencyI, RendererProvider,
        ViewStateProvider, ActionGraph,
        UrtListManagementViewObjectGraph,
        BadgeGraph,
        CoroutineBindings {
}
