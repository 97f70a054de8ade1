package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds a new PageConfig on each call and passes it through Preconditions.checkNotNull.
 */
public final class ProviderFactoryA implements Provider3<PageConfig> {
  public static PageConfig create(PageConfigProvider configProvider) {
    return Preconditions.checkNotNull(PageConfigBuilder.build(configProvider));
  }
}
