/*
 * Supplies the trusted friends members content view args built from an intent args source,
 * throwing if the module returns null.
 */
package unnamed;

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs;
import dagger.internal.Preconditions;

public final class TrustedFriendsArgsProvider implements ProvisionFactory<TrustedFriendsMembersContentViewArgs> {
    public static TrustedFriendsMembersContentViewArgs provideArgs(ViewArgsSource intentArgs) {
        return Preconditions.checkNotNullFromProvides(TrustedFriendsArgsModule.provideArgs(intentArgs));
    }
}
