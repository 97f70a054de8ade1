package unnamed;

import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinderImpl;

public final class TweetAccessibilityBinderProvider implements Provider3<ViewBinder7<?, ?>> {
   /**
    * Builds the accessibility binder from the delegate and the controller factory, then passes it
    * through ProviderUtils3.requireProvided.
    */
   public static ViewBinder7<?, ?> provideBinder(TweetAccessibilityViewDelegateBinderImpl binder, TweetViewController.Factory factory) {
      return ProviderUtils3.<ViewBinder7<?, ?>>requireProvided(TweetViewBindings.bindTweetAccessibility(binder, factory));
   }
}
