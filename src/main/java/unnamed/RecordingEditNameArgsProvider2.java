/*
 * Builds the room recording edit-name arguments from intent arguments through
 * RoomRecordingEditNameFactory. Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomRecordingEditNameArgs;
import dagger.internal.Preconditions;

public final class RecordingEditNameArgsProvider2 implements Provider3<RoomRecordingEditNameArgs> {
    public static RoomRecordingEditNameArgs provide(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(RoomRecordingEditNameFactory.createEditNameArgs(intentArgs));
    }
}
