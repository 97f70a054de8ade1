package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomEndScreenArgs;
import com.twitter.rooms.ui.utils.endscreen.di.RoomEndScreenRetainedGraph;

/**
 * Creates instances of {@link RoomEndScreenArgs}.
 */
public final class RoomEndScreenArgsFactory {

    /**
     * A factory method that creates an instance of {@link RoomEndScreenArgs} based on the provided
     * {@link IntentArgs2}.
     * @param intentArgs the intent args to create the RoomEndScreenArgs from.
     * @return a new instance of {@link RoomEndScreenArgs}.
     */
    public static RoomEndScreenArgs create(IntentArgs2 intentArgs) {
        return RoomEndScreenRetainedGraph.ArgsModule.Companion.provideArgs(
                ProxyFactory.createProxy(RoomEndScreenRetainedGraph.ArgsModule.class), intentArgs);
    }
}
