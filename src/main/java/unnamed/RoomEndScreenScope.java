/*
 * Joins five graph interfaces, including the room end-screen retained graph, into one type.
 */
package unnamed;

import com.twitter.rooms.ui.utils.endscreen.di.RoomEndScreenRetainedGraph;

public interface RoomEndScreenScope
   extends StateProvider6,
   GraphModule2,
   GraphScope,
   RoomScopeComponent,
   RoomEndScreenRetainedGraph {
}
