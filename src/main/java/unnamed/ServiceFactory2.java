package unnamed;

import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Provider3<TransitionAnimations> {
  /**
   * Delegates to TransitionModule and passes the result through Preconditions.checkNotNull.
   */
  public static TransitionAnimations provide() {
    return Preconditions.checkNotNull(TransitionModule.provideTransitionAnimations());
  }
}
