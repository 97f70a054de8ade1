package unnamed;

import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinderImpl;
import dagger.internal.Preconditions;

public final class TweetAccessibilityBinderProvider implements Provider3<ViewBinder7<?, ?>> {
   /**
    * Builds the accessibility binder from the delegate and the controller factory, then passes it
    * through Preconditions.checkNotNullFromProvides.
    */
   public static ViewBinder7<?, ?> provideBinder(TweetAccessibilityViewDelegateBinderImpl binder, TweetViewController.Factory factory) {
      return Preconditions.<ViewBinder7<?, ?>>checkNotNullFromProvides(TweetViewBindings.bindTweetAccessibility(binder, factory));
   }
}
