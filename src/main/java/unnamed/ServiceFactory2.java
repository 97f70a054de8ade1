package unnamed;

public final class ServiceFactory2 implements Provider3<TransitionAnimations> {
  /**
   * Delegates to TransitionModule and passes the result through ProviderUtils3.checkNotNull.
   */
  public static TransitionAnimations provide() {
    return ProviderUtils3.checkNotNull(TransitionModule.provideTransitionAnimations());
  }
}
