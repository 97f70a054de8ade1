/*
 * Static provider deriving ListSubgraph.ListArgs from IntentArgs2 through ListSubgraphModule,
 * checked non-null by dagger Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionScopedProvider implements Provider3<ListSubgraph.ListArgs> {
  public static ListSubgraph.ListArgs provide(IntentArgs2 executionArgs) {
    return Preconditions.checkNotNull(ListSubgraphModule.provideListArgs(executionArgs));
  }
}
