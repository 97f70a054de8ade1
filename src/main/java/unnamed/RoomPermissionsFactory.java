/*
 * Builds RoomPermissionsArgs from the given intent arguments through RoomPermissionsArgsFactory,
 * passing the result through ProvidesChecks.checkNotNull before returning it.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomPermissionsArgs;

public final class RoomPermissionsFactory implements Provider3<RoomPermissionsArgs> {

    public static RoomPermissionsArgs create(IntentArgs2 intentArgs) {
        return ProvidesChecks.checkNotNull(RoomPermissionsArgsFactory.createArgs(intentArgs));
    }
}
