package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider2 implements Provider3<Graph> {
  public static Graph provide() {
    // The result is passed through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(
        ListManagementGraphProvider.provide()
    );
  }
}
