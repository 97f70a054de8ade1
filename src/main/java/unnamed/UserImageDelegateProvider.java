package unnamed;

import com.twitter.tweetview.core.ui.userimage.UserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.avatarring.RingedUserImageViewDelegateBinder;
import dagger.internal.Preconditions;

public final class UserImageDelegateProvider implements ProvisionFactory<ViewBinder7<?, ?>> {
    /**
     * Builds the user-image binder from the plain binder, the ringed binder and the click
     * delegate. The result is wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static ViewBinder7<?, ?> createUserImageDelegate(UserImageViewDelegateBinder userImageViewDelegateBinder, RingedUserImageViewDelegateBinder ringedUserImageViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindUserImageWithRing(userImageViewDelegateBinder, ringedUserImageViewDelegateBinder, clickBceDelegate));
    }
}
