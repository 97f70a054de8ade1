package unnamed;

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs;

public final class TrustedFriendsArgsProvider implements ProvisionFactory<TrustedFriendsMembersContentViewArgs> {
    /**
     * Static provision method that obtains the members view args and checks them before returning.
     */
    public static TrustedFriendsMembersContentViewArgs provideArgs(ViewArgsSource intentArgs) {
        return ProvisionChecks.checkProvided(TrustedFriendsArgsModule.provideArgs(intentArgs));
    }
}
