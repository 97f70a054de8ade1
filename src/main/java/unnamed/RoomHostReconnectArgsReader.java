package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomHostReconnectFragmentArgs;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Reads the reconnect args from the intent args and passes the result through Preconditions.checkNotNullFromProvides.
 */
public final class RoomHostReconnectArgsReader implements Factory<RoomHostReconnectFragmentArgs> {

    public static RoomHostReconnectFragmentArgs read(IntentArgs2 readableIntentArgs) {
        return Preconditions.checkNotNullFromProvides(RoomHostReconnectIntentReader.read(readableIntentArgs));
    }
}
