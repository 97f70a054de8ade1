/*
 * Exposes two bindings from the companion of RoomShareLiveClipRetainedGraph.BindingDeclarations: a
 * clip controller built from context and user, and clip args read from intent args. Each call
 * passes a proxy of BindingDeclarations as the receiver, and neither result is null-checked here.
 */
package unnamed;

import android.content.Context;

import com.twitter.rooms.subsystem.api.args.RoomShareClipArgs;
import com.twitter.rooms.ui.utils.clips.di.RoomShareLiveClipRetainedGraph;
import com.twitter.util.user.UserIdentifier;

public final class RoomShareClipFactory {

    public static UserScopedCache createClipController(final Context context, final UserIdentifier userIdentifier) {

        return RoomShareLiveClipRetainedGraph.BindingDeclarations.Companion.provideClipController(ProxyFactory.createProxy(RoomShareLiveClipRetainedGraph.BindingDeclarations.class), context, userIdentifier);
    }

    public static RoomShareClipArgs createClipArgs(final IntentArgs2 input) {

        return RoomShareLiveClipRetainedGraph.BindingDeclarations.Companion.provideClipArgs(ProxyFactory.createProxy(RoomShareLiveClipRetainedGraph.BindingDeclarations.class), input);
    }
}
