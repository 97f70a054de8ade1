package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the tweet limited actions view delegate binder.
 */
public final class ViewDelegateProvider2 implements Provider3<ViewBinder7<?, ?>> {
   /**
    * Returns the focal tweet module's binder for this factory, passed through checkNotNull.
    */
   public static ViewBinder7<?, ?> create(TweetLimitedActions.TweetLimitedActionsFactory factory) {
      return Preconditions
            .checkNotNull(FocalTweetModule.createViewDelegateBinder(factory));
   }
}
