/*
 * Static provider for the settings Graph, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsFactory implements Provider3<Graph> {

  public static Graph provide() {
    return Preconditions.checkNotNull(SettingsGraphs.create());
  }
}
