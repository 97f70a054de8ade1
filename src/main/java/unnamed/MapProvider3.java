/*
 * Builds a ViewModelRegistry from a map of ProviderInfo keys to ViewModelHolder providers through
 * MapFactory, throwing instead of returning a null registry.
 */
package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapProvider3 implements Provider<ViewModelRegistry> {
  public static ViewModelRegistry provideMap(Map<ProviderInfo, ? extends Provider4<ViewModelHolder>> map) {
    ViewModelRegistry registry = MapFactory.fromProviders(map);
    return Preconditions.checkNotNullFromProvides(registry);
  }
}
