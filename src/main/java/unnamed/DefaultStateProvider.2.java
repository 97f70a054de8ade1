package unnamed;

public final class DefaultStateProvider implements Provider3<DefaultState> {
  /**
   * Static access to the module's DefaultState, passed through ProviderUtils3.d.
   */
  public static DefaultState defaultState() {
    return ProviderUtils3.d(DefaultStateModule.a());
  }
}
