package unnamed;

import dagger.internal.Preconditions;

public final class PublisherIdentifierProviderFactory implements qag<TransitionAnimations> {
   /**
    * Holds no state. The module's result is passed through Preconditions.checkNotNullFromProvides and returned.
    */
   public static TransitionAnimations provideTransitionAnimations() {
      return Preconditions.checkNotNullFromProvides(TransitionAnimationsModule.provideTransitionAnimations());
   }
}
