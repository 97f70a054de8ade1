/*
 * Builds room invite view arguments from intent arguments through RoomInviteArgsFactory, throwing
 * if the factory returns null.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomInviteFragmentContentViewArgs;
import dagger.internal.Preconditions;

public final class RoomInviteArgsProvider implements Provider3<RoomInviteFragmentContentViewArgs> {
    public static RoomInviteFragmentContentViewArgs getViewArgs(IntentArgs2 args) {
        return Preconditions.checkNotNull(RoomInviteArgsFactory.create(args));
    }
}
