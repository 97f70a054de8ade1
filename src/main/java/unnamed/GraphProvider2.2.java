package unnamed;

public final class GraphProvider2 implements Provider3<Graph> {
  public static Graph provide() {
    // The result is passed through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(
        ListManagementGraphProvider.provide()
    );
  }
}
