package unnamed;

public final class SessionScopedProvider implements Provider3<ListSubgraph.ListArgs> {
  public static ListSubgraph.ListArgs provide(IntentArgs2 executionArgs) {
    // The module's result goes through a non-null check before it is returned.
    return ProviderUtils3.checkNotNull(ListSubgraphModule.provideListArgs(executionArgs));
  }
}
