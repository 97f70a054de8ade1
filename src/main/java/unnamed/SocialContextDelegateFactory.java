/*
 * Supplies a ViewBinder7 for social-context education by passing the given binder to
 * TweetViewBindings; a null result throws NullPointerException.
 */
package unnamed;

import com.twitter.tweetview.core.ui.socialcontext.BaseSocialContextDelegateBinder;
import dagger.internal.Preconditions;

public final class SocialContextDelegateFactory implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Binds through TweetViewBindings.bindSocialContextEducation and returns the result through
     * Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> createSocialContextDelegate(BaseSocialContextDelegateBinder<SocialContextView> baseSocialContextDelegateBinder) {
        return Preconditions.checkNotNull(TweetViewBindings.bindSocialContextEducation(baseSocialContextDelegateBinder));
    }
}
