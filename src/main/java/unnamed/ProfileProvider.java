/*
 * Returns the module's graph, and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileProvider implements Provider3<Graph> {
  public static Graph provide() {
    return Preconditions.checkNotNull(ProfileModule.provideGraph());
  }
}
