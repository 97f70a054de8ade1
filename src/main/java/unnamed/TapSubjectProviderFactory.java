package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class TapSubjectProviderFactory implements Provider3<PublishSubject<ConstantFunction>> {
  /**
   * Static provision method wrapping the tap subject from FleetThreadProviders.
   */
  public static PublishSubject<ConstantFunction> create() {
    return Preconditions.checkNotNull(FleetThreadProviders.getTapSubject());
  }
}
