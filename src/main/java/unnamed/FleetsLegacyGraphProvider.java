/*
 * Provider that builds the fleets legacy retained graph for a view lifecycle and UUID through
 * FleetsGraphFactory, returning it unchanged.
 */
package unnamed;

import com.twitter.fleets.di.retained.FleetsLegacyRetainedObjectGraph;

import java.util.UUID;

public final class FleetsLegacyGraphProvider implements Provider3<FleetsLegacyRetainedObjectGraph> {
  public static FleetsLegacyRetainedObjectGraph provideGraph(ViewLifecycle2 viewLifecycle, UUID uuid) {
    return FleetsGraphFactory.provideRetainedGraph(viewLifecycle, uuid);
  }
}
