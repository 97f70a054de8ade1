/*
 * Builds RoomPermissionsArgs from the given manual args through the rooms retained graph's args
 * factory, which receives a proxy of RetainedArgsModule.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomPermissionsArgs;
import com.twitter.rooms.ui.utils.permissions.di.RoomPermissionsRetainedGraph;

public final class RoomPermissionsArgsFactory {

    public static RoomPermissionsArgs createArgs(IntentArgs2 manualArgs) {
        return RoomPermissionsRetainedGraph.RetainedArgsModule.RetainedArgsFactory.provideRoomPermissionsArgs(
                ProxyFactory.createProxy(RoomPermissionsRetainedGraph.RetainedArgsModule.class), manualArgs
        );
    }
}
