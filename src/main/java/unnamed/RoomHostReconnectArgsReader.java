package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomHostReconnectFragmentArgs;

/**
 * Reads the reconnect args from the intent args and passes the result through zss.d.
 */
public final class RoomHostReconnectArgsReader implements qag<RoomHostReconnectFragmentArgs> {

    public static RoomHostReconnectFragmentArgs read(IntentArgs2 readableIntentArgs) {
        return zss.d(RoomHostReconnectIntentReader.read(readableIntentArgs));
    }
}
