package unnamed;

public final class SettingsFactory implements Provider3<Graph> {

  /**
   * Provides the settings graph from SettingsGraphs.create, which takes no inputs.
   */
  public static Graph provide() {
    return ProviderUtils3.requireNonNull(SettingsGraphs.create());
  }
}
