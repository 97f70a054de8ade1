/*
 * Exposes the room profile cache and arguments bindings as static calls. Each one delegates to
 * RoomProfileRetainedGraph.Bindings.DEFAULTS, passing the Bindings instance from GraphInstances.of
 * as the first argument.
 */
package unnamed;

import android.content.Context;

import com.twitter.rooms.subsystem.api.args.RoomProfileArgs;
import com.twitter.rooms.ui.utils.profile.di.RoomProfileRetainedGraph;
import com.twitter.util.user.UserIdentifier;

public final class RoomProfileProvider {
    public static UserScopedCache provideRoomProfile(
            final Context context,
            UserIdentifier userIdentifier
    ) {
        // The context and user identifier are passed through unchanged.
        return RoomProfileRetainedGraph.Bindings.DEFAULTS.provideRoomProfile(
                GraphInstances.of(RoomProfileRetainedGraph.Bindings.class), context, userIdentifier);
    }

    public static RoomProfileArgs provideRoomProfileArgs(IntentArgs2 intentArgs) {
        return RoomProfileRetainedGraph.Bindings.DEFAULTS.provideRoomProfileArgs(
                GraphInstances.of(RoomProfileRetainedGraph.Bindings.class), intentArgs);
    }
}
