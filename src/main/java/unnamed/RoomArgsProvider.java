/*
 * Reads RoomScheduledSpaceFragmentContentViewArgs from the intent args through ArgsReader, and
 * dagger's checkNotNull rejects a null result.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceFragmentContentViewArgs;
import dagger.internal.Preconditions;

public final class RoomArgsProvider implements Provider3<RoomScheduledSpaceFragmentContentViewArgs> {
    public static RoomScheduledSpaceFragmentContentViewArgs provide(IntentArgs args) {
        return Preconditions.checkNotNull(ArgsReader.read(args));
    }
}
