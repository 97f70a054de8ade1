/*
 * Builds the async result handler for the trusted friends members sheet. It passes a ProxyFactory
 * proxy of the narrowcast bottom sheet Bindings interface, together with the host activity, to
 * that interface's companion create method.
 */
package unnamed;

import com.twitter.narrowcast.bottomsheet.di.NarrowcastBottomSheetImplViewObjectGraph;
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs;
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult;

public final class TrustedFriendsSheetFactory {

    public static AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult> create(
            HostActivity hostActivity
    ) {
        return NarrowcastBottomSheetImplViewObjectGraph.Bindings.Companion.create(
                ProxyFactory.createProxy(NarrowcastBottomSheetImplViewObjectGraph.Bindings.class), hostActivity);
    }
}
