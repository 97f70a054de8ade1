package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomHostReconnectFragmentArgs;
import dagger.internal.Preconditions;

/**
 * Reads the reconnect args from the intent args and passes the result through Preconditions.checkNotNullFromProvides.
 */
public final class RoomHostReconnectArgsReader implements qag<RoomHostReconnectFragmentArgs> {

    public static RoomHostReconnectFragmentArgs read(IntentArgs2 readableIntentArgs) {
        return Preconditions.checkNotNullFromProvides(RoomHostReconnectIntentReader.read(readableIntentArgs));
    }
}
