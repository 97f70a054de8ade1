package unnamed;

import com.twitter.trustedfriends.TrustedFriendsNewUserEducationOverlayArgs;

public final class OverlayArgsFactory implements ProvisionFactory<TrustedFriendsNewUserEducationOverlayArgs> {

    /**
     * Builds the education overlay args from screen args, then applies ProviderUtils.checkNotNull.
     */
    public static TrustedFriendsNewUserEducationOverlayArgs createOverlayArgs(ScreenArgs args) {
        return ProviderUtils.checkNotNull(TrustedFriendsOverlayArgsProvider.createArgs(args));
    }
}
