package unnamed;

public final class TapSubjectProviderFactory implements Provider3<pst<ConstantFunction>> {
  /**
   * Static provision method wrapping the tap subject from FleetThreadProviders.
   */
  public static pst<ConstantFunction> create() {
    return ProviderUtils3.of(FleetThreadProviders.getTapSubject());
  }
}
