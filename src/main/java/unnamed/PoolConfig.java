/*
 * Holds a fixed set of cache and memory settings that are built through a nested builder. The
 * builder's constructor is private, so code outside gets one from newBuilder. build passes the
 * builder to the private PoolConfig constructor. That constructor copies each value, puts defaults
 * in place of nulls and of a size that is not positive, and wraps the copying in a trace section
 * when tracing is on. The getters then return the stored values unchanged.
 */
package unnamed;

public class PoolConfig
{
    public static class Builder
    {

        private SparseRange bitmapCache;
        private MemoryListener smallBitmapCache;
        private SparseRange encodedCache;
        private TrimmableRegistry memoryTrimmableRegistry;
        private SparseRange diskCache;
        private MemoryListener smallDiskCache;
        private SparseRange mainDiskCache;
        private MemoryListener smallEncodedCache;
        private String cacheName;
        private int maxCacheSize;
        private int maxEntries;
        private boolean downsampleEnabled;
        /**
         * This is the only builder field that is not private, so it can be set directly on a
         * builder from outside, and it is false by default.
         */
        public boolean trackCacheHits;

        public PoolConfig build()
        {
            // Each call creates a new PoolConfig from the builder's current values, so one builder
            // can produce several configs.
            return new PoolConfig(this);
        }

        private Builder()
        {
        }

    }


    private final SparseRange bitmapCache;
    private final MemoryListener smallBitmapCache;
    private final SparseRange encodedCache;
    private final TrimmableRegistry memoryTrimmableRegistry;
    private final SparseRange diskCache;
    private final MemoryListener smallDiskCache;
    private final SparseRange mainDiskCache;
    private final MemoryListener smallEncodedCache;
    private final String cacheName;
    private final int maxCacheSize;
    private final int maxEntries;
    private final boolean downsampleEnabled;
    private final boolean trackCacheHits;

    // Any value left unset in the builder falls back to its default.
    private PoolConfig(Builder builder)
    {
        // The trace section is opened only when tracing is on, and the matching end below checks
        // the same flag.
        if(Tracer.isTracing())
        {
            Tracer.beginSection("PoolConfig()");
        }
        if(builder.bitmapCache == null)
        {
            bitmapCache = BitmapCacheDefaults.get();
        } else
        {
            bitmapCache = builder.bitmapCache;
        }
        if(builder.smallBitmapCache == null)
        {
            // The three listener fields all fall back to the same NoOpMemoryListener.getInstance()
            // call, while the range and registry fields each use their own defaults class.
            smallBitmapCache = NoOpMemoryListener.getInstance();
        } else
        {
            smallBitmapCache = builder.smallBitmapCache;
        }
        if(builder.encodedCache == null)
        {
            encodedCache = EncodedCacheDefaults.get();
        } else
        {
            encodedCache = builder.encodedCache;
        }
        if(builder.memoryTrimmableRegistry == null)
        {
            memoryTrimmableRegistry = TrimmableRegistryDefaults.get();
        } else
        {
            memoryTrimmableRegistry = builder.memoryTrimmableRegistry;
        }
        if(builder.diskCache == null)
        {
            diskCache = DiskCacheDefaults.get();
        } else
        {
            diskCache = builder.diskCache;
        }
        if(builder.smallDiskCache == null)
        {
            smallDiskCache = NoOpMemoryListener.getInstance();
        } else
        {
            smallDiskCache = builder.smallDiskCache;
        }
        if(builder.mainDiskCache == null)
        {
            mainDiskCache = MainDiskCacheDefaults.get();
        } else
        {
            mainDiskCache = builder.mainDiskCache;
        }
        if(builder.smallEncodedCache == null)
        {
            smallEncodedCache = NoOpMemoryListener.getInstance();
        } else
        {
            smallEncodedCache = builder.smallEncodedCache;
        }
        if(builder.cacheName == null)
        {
            // A missing name becomes "legacy"; an empty string is not null, so it is kept as
            // given.
            cacheName = "legacy";
        } else
        {
            cacheName = builder.cacheName;
        }
        // This is copied with no default, so a builder that never sets it leaves it at 0.
        maxEntries = builder.maxEntries;
        // Only positive sizes are kept; 0 (unset) or any negative value falls back, so -1 gives
        // 0x400000 = 4194304.
        if(builder.maxCacheSize > 0)
        {
            maxCacheSize = builder.maxCacheSize;
        } else
        {
            // 4 MiB
            maxCacheSize = 0x400000;
        }
        downsampleEnabled = builder.downsampleEnabled;
        if(Tracer.isTracing())
        {
            Tracer.endSection();
        }
        // This is assigned after the trace section has ended, so it falls outside the traced span.
        trackCacheHits = builder.trackCacheHits;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public String getCacheName()
    {
        return cacheName;
    }

    public SparseRange getBitmapCache()
    {
        return bitmapCache;
    }

    public MemoryListener getSmallBitmapCache()
    {
        return smallBitmapCache;
    }

    public SparseRange getEncodedCache()
    {
        return encodedCache;
    }

    public TrimmableRegistry getMemoryTrimmableRegistry()
    {
        return memoryTrimmableRegistry;
    }

    public SparseRange getDiskCache()
    {
        return diskCache;
    }

    public MemoryListener getSmallDiskCache()
    {
        return smallDiskCache;
    }

    public SparseRange getMainDiskCache()
    {
        return mainDiskCache;
    }

    public MemoryListener getSmallEncodedCache()
    {
        return smallEncodedCache;
    }

    public boolean isTrackCacheHits()
    {
        return trackCacheHits;
    }

    public boolean isDownsampleEnabled()
    {
        return downsampleEnabled;
    }

    public int getMaxEntries()
    {
        return maxEntries;
    }

    /**
     * The result is always positive, because the constructor replaces any value of 0 or below.
     */
    public int getMaxCacheSize()
    {
        return maxCacheSize;
    }
}
