/*
 * Dagger provision that combines the tweet accessibility, immersive accessibility and gesture
 * view-delegate binders into one TweetViewViewObjectBinder through
 * VideoTweetViewStubFactory.create, with checkNotNullFromProvides rejecting a null result.
 */
package unnamed;

import com.twitter.explore.immersive.ui.accessibility.ImmersiveTweetAccessibilityViewDelegateBinder;
import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinderImpl;
import com.twitter.tweetview.core.ui.gesture.TweetViewGestureViewDelegateBinder;
import dagger.internal.Preconditions;

public final class TweetViewDelegateBinderProvider implements Provider3<TweetViewViewObjectBinder<?, ?>> {
    public static TweetViewViewObjectBinder<?, ?> createTweetViewDelegateBinder(TweetAccessibilityViewDelegateBinderImpl tweetAccessibilityViewDelegateBinder, ImmersiveTweetAccessibilityViewDelegateBinder immersiveTweetAccessibilityViewDelegateBinder, TweetViewGestureViewDelegateBinder tweetViewGestureViewDelegateBinder) {
        return Preconditions.checkNotNullFromProvides(VideoTweetViewStubFactory.create(tweetAccessibilityViewDelegateBinder, immersiveTweetAccessibilityViewDelegateBinder, tweetViewGestureViewDelegateBinder));
    }
}
