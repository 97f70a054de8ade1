/*
 * Creates an async handler that launches the trusted friends members content view with the given
 * navigator, typed to its args and result. It uses the view factory's DEFAULTS instance.
 */
package unnamed;

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs;
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult;

public final class TrustedFriendsMembersFactory {
    public static AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult> createMembersResolver(bqp<?> navigator) {
        return TrustedFriendsMembersContentView.Factory.DEFAULTS.createContentViewLauncher(mmy.classOf(TrustedFriendsMembersContentView.Factory.class), navigator);
    }
}
