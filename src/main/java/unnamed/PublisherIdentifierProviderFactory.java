package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PublisherIdentifierProviderFactory implements Factory<TransitionAnimations> {
   /**
    * Holds no state. The module's result is passed through Preconditions.checkNotNullFromProvides and returned.
    */
   public static TransitionAnimations provideTransitionAnimations() {
      return Preconditions.checkNotNullFromProvides(TransitionAnimationsModule.provideTransitionAnimations());
   }
}
