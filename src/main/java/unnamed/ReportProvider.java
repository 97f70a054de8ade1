package unnamed;

public final class ReportProvider implements ProviderFactory<TransitionAnimations> {

  /**
   * Takes no inputs; the value comes from TransitionAnimationsModule.create().
   */
  public static TransitionAnimations provideReportRepository() {
    return ProvisionChecks.checkNotNull(TransitionAnimationsModule.create());
  }
}
