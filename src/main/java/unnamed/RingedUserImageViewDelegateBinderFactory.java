/*
 * Static factory that forwards four dependencies to TweetViewBindings to obtain a
 * RingedUserImageViewDelegateBinder.
 */
package unnamed;

import com.twitter.tweetview.core.ui.userimage.avatarring.RingedUserImageViewDelegateBinder;
import dagger.internal.Preconditions;

public final  class RingedUserImageViewDelegateBinderFactory implements Provider3<RingedUserImageViewDelegateBinder>
{
    /**
     * Builds the binder through TweetViewBindings and passes the result through
     * Preconditions.checkNotNull before returning it.
     */
    public static RingedUserImageViewDelegateBinder create(TweetInlineActionsListener actionsListener, FleetRepository fleetRepository, RingEventReporter ringEventReporter, NftAvatarLogger nftAvatarLogger)
    {
        // Dagger's checkNotNull throws NullPointerException if the binding returns null, so
        // callers never receive null.
        return Preconditions.checkNotNull(TweetViewBindings.provideRingedUserImageViewDelegateBinder(actionsListener, fleetRepository, ringEventReporter, nftAvatarLogger));
    }
}
