package unnamed;

import com.twitter.tweetview.core.ui.socialcontext.BaseSocialContextDelegateBinder;

public final class SocialContextDelegateFactory implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Binds through TweetViewBindings.bindSocialContextEducation and returns the result through
     * ProviderUtils3.checkNotNull.
     */
    public static ViewBinder7<?, ?> createSocialContextDelegate(BaseSocialContextDelegateBinder<SocialContextView> baseSocialContextDelegateBinder) {
        return ProviderUtils3.checkNotNull(TweetViewBindings.bindSocialContextEducation(baseSocialContextDelegateBinder));
    }
}
