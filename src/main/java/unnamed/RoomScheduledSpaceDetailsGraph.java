/*
 * Combines dependency interfaces for the scheduled space details screen into one graph type that
 * declares no members of its own.
 */
package unnamed;

import com.twitter.rooms.ui.core.schedule.details.di.RoomScheduledSpaceDetailsViewObjectGraph;

public interface RoomScheduledSpaceDetailsGraph extends ComposeDependencyB, ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph, CardGraph, ComposeDependencyI, RoomScheduledSpaceDetailsViewObjectGraph {
}
