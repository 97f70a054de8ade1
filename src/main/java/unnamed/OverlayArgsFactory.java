package unnamed;

import com.twitter.trustedfriends.TrustedFriendsNewUserEducationOverlayArgs;
import dagger.internal.Preconditions;

public final class OverlayArgsFactory implements ProvisionFactory<TrustedFriendsNewUserEducationOverlayArgs> {

    /**
     * Builds the education overlay args from screen args, then applies Preconditions.checkNotNull.
     */
    public static TrustedFriendsNewUserEducationOverlayArgs createOverlayArgs(ScreenArgs args) {
        return Preconditions.checkNotNull(TrustedFriendsOverlayArgsProvider.createArgs(args));
    }
}
