/*
 * Combines several dependency graph interfaces into one type and adds no members.
 */
package unnamed;

import com.twitter.rooms.ui.utils.profile.di.RoomProfileViewGraph;

public interface RoomProfileViewSubgraph extends ComposeDependencyA, ComposeDependencyB,
    NavigationGraph2, ViewStateProvider, BadgeGraph,
    RendererProvider, ActionGraph, CardGraph, ComposeDependencyI,
    RoomProfileViewGraph {
}
