package unnamed;

import dagger.internal.Preconditions;

/**
 * A provider of {@link CacheStore} objects.
 *
 */
public final class WorkerProvider implements Provider3<CacheStore> {

  /** Provides an instance of {@link CacheStore} */
  public static CacheStore provide(Preferences handle) {
    // Nothing is cached here; every call asks the bindings again.
    CacheStore instance = ProviderBindings.provideCacheStore(handle);
    return Preconditions.checkNotNull(instance);
  }

}
