/*
 * Declares no members of its own and merges ten graph and provider interfaces into a single type.
 */
package unnamed;

import com.twitter.rooms.ui.core.invite.di.RoomInviteViewObjectGraph;

public interface RoomInviteGraph extends ViewObjectGraph,ContentViewGraph,NavigationGraph2, ViewStateProvider,BadgeGraph, RendererProvider, ActionGraph, CardGraph, ViewBindingGraph, RoomInviteViewObjectGraph {
}
