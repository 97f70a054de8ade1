package unnamed;

import io.reactivex.subjects.PublishSubject;

public final class TapSubjectProviderFactory implements Provider3<PublishSubject<ConstantFunction>> {
  /**
   * Static provision method wrapping the tap subject from FleetThreadProviders.
   */
  public static PublishSubject<ConstantFunction> create() {
    return ProviderUtils3.of(FleetThreadProviders.getTapSubject());
  }
}
