/*
 * Exposes the social context binding as a static factory. It passes its three collaborators
 * straight to TweetViewBindings.bindSocialContext and fails fast if that returns null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.socialcontext.SocialContextDelegateBinder;
import dagger.internal.Preconditions;

/**
 * Provides the social context view delegate binding.
 */
public final class SocialContextDelegateFactory2 implements InstanceFactory<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> createSocialContextDelegate(SocialContextDelegateBinder delegateBinder,
                                                                     TopicContextControlsHelper topicContextControlsHelper,
                                                                     ClickBceDelegate clickBceDelegate){
        return Preconditions.checkNotNull(TweetViewBindings.bindSocialContext(delegateBinder, topicContextControlsHelper, clickBceDelegate));
    }
}
