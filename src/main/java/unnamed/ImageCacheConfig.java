/*
 * Holds the settings for an image disk cache: a directory name and location, three size limits, a
 * version, listener and trim-strategy objects, and an external flag. Builder gathers the values
 * and starts them from defaults. The constructor validates them, fills any null listener or
 * strategy slot with a shared default instance, and derives the directory location from the
 * context when no supplier was given. The built object is read only through its getters.
 */
package unnamed;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import java.io.File;

public class ImageCacheConfig
{
    private final Context appContext;
    private final String baseDirectoryName;
    private final Supplier<File> baseDirectoryPathSupplier;
    private final CacheEventSink cacheEventListener;
    private final CacheEventListener cacheEntryStatsTracker;
    private final long maxCacheSize;
    private final long maxCacheSizeOnLowDisk;
    private final long maxCacheSizeOnVeryLowDisk;
    private final ComparatorFactory cacheErrorLogger;
    private final CacheTrimStrategy cacheTrimStrategy;
    private final boolean isExternal;
    private final int version;

    protected ImageCacheConfig(ImageCacheConfig.Builder config)
    {
        this.appContext = config.appContext;
        // This condition must hold: a path supplier, a context, or both.
        boolean hasSupplier = config.baseDirectoryPathSupplier != null;
        boolean hasContext = this.appContext != null;
        Preconditions.checkArgument(
                hasSupplier || hasContext,
                "Either a non-null context or a base directory path or supplier must be provided."
        );
        // With only a context, the fallback supplier asks for the application context's cache
        // directory each time get() runs, not now. It is written back into the builder, so another
        // build() from the same builder reuses this supplier.
        if (config.baseDirectoryPathSupplier == null && this.appContext != null) {
            config.baseDirectoryPathSupplier = new Supplier<File>()
            {
                @Override
                public File get()
                {
                    Preconditions.checkNotNull(ImageCacheConfig.this.appContext);
                    return ImageCacheConfig.this.appContext.getApplicationContext().getCacheDir();
                }
            };
        }

        this.version = config.version;
        // A null name set through setBaseDirectoryName fails this check; the builder's default is
        // image_cache.
        this.baseDirectoryName = Preconditions.checkNotNull(config.baseDirectoryName);
        this.baseDirectoryPathSupplier
                = Preconditions.checkNotNull(config.baseDirectoryPathSupplier);
        this.maxCacheSize = config.maxCacheSize;
        this.maxCacheSizeOnLowDisk = config.maxCacheSizeOnLowDisk;
        this.maxCacheSizeOnVeryLowDisk = config.maxCacheSizeOnVeryLowDisk;
        // Always gets the builder's initial TimestampComparatorProvider, because Builder offers no
        // setter to replace it.
        this.cacheErrorLogger = Preconditions.checkNotNull(config.cacheErrorLogger);
        // The three optional collaborators fall back to their shared getInstance() defaults when
        // left null.
        this.cacheEventListener = config.cacheEventListener == null
                ? DefaultCacheEventSink.getInstance()
                : config.cacheEventListener;
        this.cacheEntryStatsTracker = config.cacheEntryStatsTracker == null
                ? DefaultCacheEventListener.getInstance()
                : config.cacheEntryStatsTracker;
        this.cacheTrimStrategy = config.cacheTrimStrategy == null
                ? DefaultCacheTrimStrategy.getInstance()
                : config.cacheTrimStrategy;
        this.isExternal = config.isExternal;
    }

    public static ImageCacheConfig.Builder newBuilder(Context context)
    {
        return new ImageCacheConfig.Builder(context);
    }

    public String getBaseDirectoryName()
    {
        return this.baseDirectoryName;
    }

    public Supplier<File> getBaseDirectoryPathSupplier()
    {
        return this.baseDirectoryPathSupplier;
    }

    public CacheEventSink getCacheEventListener()
    {
        return this.cacheEventListener;
    }

    public CacheEventListener getCacheEntryStatsTracker()
    {
        return this.cacheEntryStatsTracker;
    }

    public long getMaxCacheSize()
    {
        return this.maxCacheSize;
    }

    /**
     * Returns the cache trim strategy chosen in the constructor.
     */
    public CacheTrimStrategy getDiskStorageFactory()
    {
        return this.cacheTrimStrategy;
    }

    public ComparatorFactory getCacheErrorLogger()
    {
        return this.cacheErrorLogger;
    }

    public boolean isExternal()
    {
        return this.isExternal;
    }

    public long getMaxCacheSizeOnLowDisk()
    {
        return this.maxCacheSizeOnLowDisk;
    }

    public long getMaxCacheSizeOnVeryLowDisk()
    {
        return this.maxCacheSizeOnVeryLowDisk;
    }

    public int getVersion()
    {
        return this.version;
    }

    /**
     * Collects values for ImageCacheConfig. Only the directory name, path supplier and the three
     * size limits have setters, so version, isExternal, the error logger, listeners and trim
     * strategy keep their initial values.
     */
    public static class Builder
    {
        private final Context appContext;
        private int version = 1;
        private String baseDirectoryName = "image_cache";
        private Supplier<File> baseDirectoryPathSupplier;
        /**
         * The defaults descend from the normal limit to the very-low-disk one: 41943040, 10485760,
         * 2097152. The setters take any long, and nothing checks or reorders them.
         */
        private long maxCacheSize = 41943040L;
        private long maxCacheSizeOnLowDisk = 10485760L;
        private long maxCacheSizeOnVeryLowDisk = 2097152L;
        private ComparatorFactory cacheErrorLogger = new TimestampComparatorProvider();
        private CacheEventSink cacheEventListener;
        private CacheEventListener cacheEntryStatsTracker;
        private CacheTrimStrategy cacheTrimStrategy;
        private boolean isExternal;

        /**
         * Private, so builders come only from newBuilder; the context may be null if a path
         * supplier is set before build().
         */
        private Builder(Context context)
        {
            this.appContext = context;
        }

        public ImageCacheConfig build()
        {
            return new ImageCacheConfig(this);
        }

        public ImageCacheConfig.Builder setBaseDirectoryName(String baseDirectoryName)
        {
            this.baseDirectoryName = baseDirectoryName;
            return this;
        }

        public ImageCacheConfig.Builder setBaseDirectoryPathSupplier(Supplier<File> baseDirectoryPathSupplier)
        {
            this.baseDirectoryPathSupplier = baseDirectoryPathSupplier;
            return this;
        }

        public ImageCacheConfig.Builder setMaxCacheSize(long maxCacheSize)
        {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public ImageCacheConfig.Builder setMaxCacheSizeOnLowDisk(long maxCacheSizeOnLowDisk)
        {
            this.maxCacheSizeOnLowDisk = maxCacheSizeOnLowDisk;
            return this;
        }

        public ImageCacheConfig.Builder setMaxCacheSizeOnVeryLowDisk(long maxCacheSizeOnVeryLowDisk)
        {
            this.maxCacheSizeOnVeryLowDisk = maxCacheSizeOnVeryLowDisk;
            return this;
        }
    }
}
