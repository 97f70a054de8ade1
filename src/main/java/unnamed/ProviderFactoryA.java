package unnamed;

/**
 * Builds a new PageConfig on each call and passes it through ProviderUtils3.wrap.
 */
public final class ProviderFactoryA implements Provider3<PageConfig> {
  public static PageConfig create(PageConfigProvider configProvider) {
    return ProviderUtils3.wrap(PageConfigBuilder.build(configProvider));
  }
}
