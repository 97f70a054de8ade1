package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceFragmentContentViewArgs;

/**
 * Reads the args from the intent and unwraps the result; provide is static and uses no instance
 * state.
 */
public final class RoomArgsProvider implements Provider3<RoomScheduledSpaceFragmentContentViewArgs> {
    public static RoomScheduledSpaceFragmentContentViewArgs provide(IntentArgs args) {
        return ProviderUtils3.unwrap(ArgsReader.read(args));
    }
}
