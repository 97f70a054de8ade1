/*
 * Declares no members of its own; it merges ten graph interfaces into one component type that
 * implementers must satisfy.
 */
package unnamed;

import com.twitter.rooms.ui.utils.permissions.di.RoomPermissionsViewGraph;

public interface RoomPermissionsViewComponent extends
        ViewGraphBase,
        PresenterGraph,
        NavigationGraph,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ViewBindingGraph,
        RoomPermissionsViewGraph {


}
