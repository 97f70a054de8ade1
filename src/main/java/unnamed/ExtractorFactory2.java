package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Creates an {@link Extractor} from a cache config.
 */
public class ExtractorFactory2 implements SessionFactory {
  private RequestHandler factory;

  public ExtractorFactory2(RequestHandler factory) {
    this.factory = factory;
  }

  @Override
  public ContentSyncStore create(ImageCacheConfig config) {
    // The handler turns the config into the store factory that is passed to the full overload.
    return create(config, factory.handle(config));
  }

  /**
   * Creates an extractor that runs on a new single-thread executor.
   *
   * @param config       The config
   * @param storeFactory The impl
   * @return The extractor.
   */
  public static Extractor create(
    ImageCacheConfig config,
    TimestampedItem storeFactory) {
    // Every call creates its own single-thread executor, so each extractor gets a separate worker
    // thread.
    return create(
      config,
      storeFactory,
      Executors.newSingleThreadExecutor());
  }

  /**
   * Creates an extractor.
   *
   * @param config        The config
   * @param storeFactory  The impl
   * @param executor      The executor handed to the extractor.
   * @return The extractor.
   */
  public static Extractor create(
    ImageCacheConfig config,
    TimestampedItem storeFactory,
    Executor executor) {
    // The three size limits go in this order: very low disk, low disk, then normal.
    Extractor.Config managerConfig =
      new Extractor.Config(
        config.getMaxCacheSizeOnVeryLowDisk(),
        config.getMaxCacheSizeOnLowDisk(),
        config.getMaxCacheSize());
    return new Extractor(
      storeFactory,
      config.getDiskStorageFactory(),
      managerConfig,
      config.getCacheEntryStatsTracker(),
      config.getCacheEventListener(),
      config.getCacheErrorLogger(),
      executor,
      config.isExternal());
  }
}
