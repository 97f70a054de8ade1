/*
 * Combines several dependency graph interfaces, including the anniversary view graph, into one
 * type with no members of its own.
 */
package unnamed;

import com.twitter.notifications.anniversary.di.view.AnniversaryViewObjectGraph;

public interface CompositeViewObjectGraph extends
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        AnniversaryViewObjectGraph {
}
