package unnamed;

/**
 * Provides the tweet limited actions view delegate binder.
 */
public final class ViewDelegateProvider2 implements Provider3<ComponentBinding<?, ?>> {
   /**
    * Returns the focal tweet module's binder for this factory, passed through checkNotNull.
    */
   public static ComponentBinding<?, ?> create(TweetLimitedActions.TweetLimitedActionsFactory factory) {
      return ProviderUtils3
            .checkNotNull(FocalTweetModule.createViewDelegateBinder(factory));
   }
}
