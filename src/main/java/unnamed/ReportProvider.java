/*
 * Provides the transition animations built by their module; checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ReportProvider implements ProviderFactory<TransitionAnimations> {

  public static TransitionAnimations provideReportRepository() {
    return Preconditions.checkNotNull(TransitionAnimationsModule.create());
  }
}
