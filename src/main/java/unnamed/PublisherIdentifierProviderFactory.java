package unnamed;

public final class PublisherIdentifierProviderFactory implements qag<TransitionAnimations> {
   /**
    * Holds no state. The module's result is passed through zss.d and returned.
    */
   public static TransitionAnimations provideTransitionAnimations() {
      return zss.d(TransitionAnimationsModule.provideTransitionAnimations());
   }
}
