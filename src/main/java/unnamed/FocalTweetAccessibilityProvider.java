/*
 * Static factory for the focal tweet accessibility binding. It builds the binding through
 * FocalTweetModule.createBinding from six collaborators. Because Preconditions.checkNotNull throws
 * NullPointerException on a null result, callers get either a binder or an exception.
 */
package unnamed;

import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;
import com.twitter.tweetview.core.ui.gesture.TweetViewGestureViewDelegateBinder;
import com.twitter.tweetview.focal.ui.accessibility.FocalTweetAccessibilityViewDelegateBinderImpl;
import dagger.internal.Preconditions;

public final class FocalTweetAccessibilityProvider implements Provider3<ViewBinder7<?,?>> {
    /**
     * Passes all six dependencies unchanged to FocalTweetModule.createBinding and returns its
     * binding through Preconditions.checkNotNull. No state is kept between calls.
     */
    public static ViewBinder7<?,?> create(BottomSheetLauncher bottomSheetLauncher, FocalTweetAccessibilityViewDelegateBinderImpl accessibilityBinder, ConstraintsViewDelegateBinder constraintsBinder, OneOffPref oneOffPref, TweetViewGestureViewDelegateBinder gestureBinder, TweetViewController.Factory controllerFactory) {
        return Preconditions.checkNotNull(FocalTweetModule.createBinding(bottomSheetLauncher, accessibilityBinder, constraintsBinder, oneOffPref, gestureBinder, controllerFactory));
    }
}
