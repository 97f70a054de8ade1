/*
 * Builds the focal tweet's accessibility description afresh on every invoke; nothing is cached. It
 * passes the binder's context, description formatter and accessibility options, together with the
 * stored view model, to TweetAccessibilityDescriptions.build. The fourth argument is always null.
 */
package unnamed;

import com.twitter.tweetview.core.TweetViewViewModel;
import com.twitter.tweetview.focal.ui.accessibility.FocalTweetAccessibilityViewDelegateBinderImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocalTweetAccessibilityDescriber extends Lambda implements Function0 {

    public final FocalTweetAccessibilityViewDelegateBinderImpl binderImpl;
    public final TweetViewViewModel tweetViewModel;

    public FocalTweetAccessibilityDescriber(FocalTweetAccessibilityViewDelegateBinderImpl binderImpl, TweetViewViewModel tweetViewModel) {
        super(0);
        this.binderImpl = binderImpl;
        this.tweetViewModel = tweetViewModel;
    }

    @Override
    public final Object invoke() {
        return TweetAccessibilityDescriptions.build(this.binderImpl.context, this.binderImpl.descriptionFormatter, this.tweetViewModel, null, this.binderImpl.accessibilityOptions);
    }
}
