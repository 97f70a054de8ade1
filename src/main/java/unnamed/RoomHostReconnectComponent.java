/*
 * Joins the dependency, navigation, view-state, badge, renderer, action, card and view-object
 * graphs, adding no members of its own.
 */
package unnamed;

import com.twitter.rooms.ui.core.hostreconnect.di.RoomHostReconnectViewObjectGraph;

public interface RoomHostReconnectComponent extends ComposeDependencyB, ComposeDependencyA, NavigationGraph2,
    ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI,
    RoomHostReconnectViewObjectGraph {
}
