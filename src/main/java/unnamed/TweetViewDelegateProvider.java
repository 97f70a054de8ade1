/*
 * Combines accessibility, preview, constraints and gesture delegate binders with a layout
 * controller factory into one tweet view binder, built by
 * TweetViewBindings.tweetViewDelegateBinder.
 */
package unnamed;

import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;
import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinderImpl;
import com.twitter.tweetview.core.ui.gesture.TweetViewGestureViewDelegateBinder;
import com.twitter.tweetview.core.ui.preview.TweetViewPreviewDelegateBinder;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TweetViewDelegateProvider implements Factory<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provideTweetViewDelegate(
            TweetAccessibilityViewDelegateBinderImpl tweetAccessibilityViewDelegateBinder,
            TweetViewPreviewDelegateBinder tweetViewPreviewDelegateProvider,
            ConstraintsViewDelegateBinder constraintsViewDelegateBinder,
            TweetViewGestureViewDelegateBinder tweetViewGestureViewDelegateBinder,
            TweetViewLayoutController.TweetViewControllerFactory tweetViewControllerFactory) {

        // The five inputs pass through in parameter order; checkNotNullFromProvides throws
        // NullPointerException if TweetViewBindings returns null, so callers never receive null
        // from this method.
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.tweetViewDelegateBinder(
                tweetAccessibilityViewDelegateBinder, tweetViewPreviewDelegateProvider,
                constraintsViewDelegateBinder, tweetViewGestureViewDelegateBinder,
                tweetViewControllerFactory));
    }
}
