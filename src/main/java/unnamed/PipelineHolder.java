/*
 * Initializes Fresco once per construction under a class-level lock, registers an image listener
 * with the app-wide registry, and lazily assembles the image pipeline from the factory singleton.
 * The pipeline build runs in stages, and each stage's product is cached on the factory so later
 * calls skip it: memory pool, cache bundle, pipeline memory, limiter, producer builder, and
 * finally the pipeline. Earlier stages feed later ones, so a stage is only built once the stages
 * it needs exist. The holder itself is not created here but looked up through the application
 * object graph.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;
import com.twitter.media.di.app.FrescoObjectSubgraph;
import com.twitter.util.di.app.AppObjectGraph;

import java.util.HashMap;
import java.util.Set;
import javax.inject.Provider;

/**
 * Holder for a loaded Fresco {@link FrescoPipeline}.
 */
public final class PipelineHolder {
    /**
     * Static handle to the provider; its get method is static, so getInstance calls
     * InstanceProvider.get() directly rather than going through this field.
     */
    @NotNullable
    public static final InstanceProvider Companion = new InstanceProvider();

    /**
     * Reads one value from each provider, initializes Fresco with them, then adds a fresh
     * ImageListener to the shared registry, so constructing the holder twice leaves two listeners
     * registered.
     */
    public PipelineHolder(@NotNullable Context appContext,
                          @NotNullable Provider<ImagePipelineSettings> imagePipelineConfigProvider,
                          @NotNullable Provider<DraweeSettings> draweeConfigProvider) {

        // The lock is taken on the class reference returned for FrescoEngine, so concurrent
        // constructors initialize one after another; the providers' get calls run inside the lock
        // as well.
        synchronized (ClassRefs.of(FrescoEngine.class)) {
            FrescoInitializer.initialize(appContext, imagePipelineConfigProvider.get(), draweeConfigProvider.get());
        }
        ListenerRegistry registry = AppComponents.get().registry;
        registry.listeners.add(new ImageListener());
        Logger.log(PipelineHolder.class);
    }

    @NotNullable
    public static final PipelineHolder getInstance() {
        return InstanceProvider.get();
    }

    /**
     * Returns the factory's cached pipeline when present, otherwise builds every missing stage,
     * stores the pipeline on the factory and returns it.
     */
    @NotNullable
    public static FrescoPipeline getImagePipeline2() {
        PipelineFactory impl = PipelineFactory.instance;
        // Guards the unconditional dereferences of impl that follow.
        Checks.checkNotNull(impl, "ImagePipelineFactory was not initialized!");
        // Only a call that finds no pipeline does any building; once impl.pipeline is set, every
        // later call goes straight to the return.
        if (impl.pipeline == null) {
            ImagePipelineFactoryConfig config = impl.config;
            config.experiments().getClass();
            ImagePipelineBuilder builder = impl.pipelineBuilder;
            // The work queue is read before the branch and handed to the builder constructor
            // below, whether or not it is null.
            WorkQueue producerFactory = impl.workQueue;
            // The memory and limiter stages are only reached inside this branch, so a builder
            // already stored on the factory skips them entirely.
            if (builder == null) {
                ContentResolver contentResolver = config.getContext().getApplicationContext().getContentResolver();
                if (impl.memory == null) {
                    ExperimentSettings.Builder builder2 = config.experiments().builder;
                    Context context = config.getContext();
                    ComponentHolder componentHolder = config.components();
                    // The memory pool is created on the component holder from its pool settings,
                    // cache and pool stats the first time it is needed and reused afterwards.
                    if (componentHolder.memoryPool == null) {
                        ImagePipelineComponents components = componentHolder.components;
                        PoolSettings poolSettings = components.poolSettings;
                        Cache cache = components.cache;
                        PoolStats poolStats = components.poolStats;
                        componentHolder.memoryPool = new com.facebook.imagepipeline.memory.a(poolSettings, cache, poolStats);
                    }
                    com.facebook.imagepipeline.memory.a memoryPool = componentHolder.memoryPool;
                    // A cache bundle supplied by the config wins; otherwise one is built from the
                    // factory's primary and secondary caches (both null when there is no cache
                    // source) plus the native cache.
                    if (impl.cacheBundle == null) {
                        if (config.getCacheBundle() != null) {
                            impl.cacheBundle = config.getCacheBundle();
                        } else {
                            CacheSource cacheSource = impl.getCacheSource();
                            SecondaryPoolCache secondaryCache;
                            PrimaryPoolCache primaryCache;
                            if (cacheSource != null) {
                                primaryCache = cacheSource.primary();
                                secondaryCache = cacheSource.secondary();
                            } else {
                                secondaryCache = null;
                                primaryCache = null;
                            }
                            // Without overrides the bundle gets null entries; with overrides it
                            // gets their entry map, and the override settings are also pushed into
                            // the process-wide Singleton.
                            if (config.getOverrides() == null) {
                                NativeCache nativeCache = impl.getNativeCache();
                                impl.cacheBundle = new DefaultCacheBundle(primaryCache, secondaryCache, nativeCache, null);
                            } else {
                                NativeCache nativeCache = impl.getNativeCache();
                                HashMap overrides = config.getOverrides().entries;
                                impl.cacheBundle = new DefaultCacheBundle(primaryCache, secondaryCache, nativeCache, overrides);
                                Singleton instance;
                                // Creating the instance inside the class lock means concurrent
                                // builders end up sharing one Singleton.
                                synchronized (Singleton.class) {
                                    if (Singleton.instance == null) {
                                        Singleton.instance = new Singleton();
                                    }
                                    instance = Singleton.instance;
                                }
                                // Settings are assigned before apply so that apply works on the
                                // override settings just read.
                                instance.settings = config.getOverrides().settings;
                                instance.apply();
                            }
                        }
                    }
                    CacheBundle cacheBundle = impl.cacheBundle;
                    Options options = config.getOptions();
                    boolean scalingEnabled = config.isScalingEnabled();
                    boolean rotationEnabled = config.isRotationEnabled();
                    config.experiments().getClass();
                    TaskExecutors executors = config.getExecutors();
                    BufferFactory bufferFactory = config.components().createBufferFactory(config.getMemoryType());
                    config.components().getByteArrayPool();
                    CacheMap<ImageKey, CacheValue> imageCache = impl.getImageCache();
                    CacheMap<ImageKey, PooledByteBuffer> encodedCache = impl.getEncodedCache();
                    Store mainStore = impl.getMainStore();
                    Store smallStore = impl.getSmallStore();
                    Listener listener = config.getListener();
                    Resizer bitmapSizeGetter = impl.getResizer();
                    config.experiments().getClass();
                    config.experiments().getClass();
                    config.experiments().getClass();
                    config.experiments().getClass();
                    Tracker tracker = impl.tracker;
                    config.experiments().getClass();
                    config.experiments().getClass();
                    builder2.getClass();
                    // The memory bundles the pool, cache bundle, options, flags, executors, buffer
                    // factory, both caches, both stores, listener, resizer and tracker gathered
                    // above, and is kept on the factory for reuse.
                    impl.memory = new ImagePipelineMemory(context, memoryPool, cacheBundle, options, scalingEnabled, rotationEnabled, executors, bufferFactory, imageCache, encodedCache, mainStore, smallStore, listener, bitmapSizeGetter, tracker);
                }
                ImagePipelineMemory imagePipelineMemory = impl.memory;
                Sampler sampler = config.getSampler();
                boolean rotationEnabled2 = config.isRotationEnabled();
                config.experiments().getClass();
                boolean scalingEnabled2 = config.isScalingEnabled();
                config.experiments().getClass();
                boolean partialCacheEnabled = config.isPartialCacheEnabled();
                // The limiter is built once from the configured transcoder and transcoder type;
                // either may be null.
                if (impl.limiter == null) {
                    if (config.getTranscoder() == null && config.getTranscoderType() == null) {
                        config.experiments().getClass();
                    }
                    config.experiments().getClass();
                    config.experiments().getClass();
                    Transcoder transcoder = config.getTranscoder();
                    Integer transcoderType = config.getTranscoderType();
                    config.experiments().getClass();
                    impl.limiter = new Limiter(transcoder, transcoderType);
                }
                Limiter limiter = impl.limiter;
                config.experiments().getClass();
                config.experiments().getClass();
                config.experiments().getClass();
                config.experiments().getClass();
                // The new builder is stored on the factory before use, so a later build after a
                // failure further down reuses it.
                ImagePipelineBuilder builder3 = new ImagePipelineBuilder(contentResolver, imagePipelineMemory, sampler, rotationEnabled2, producerFactory, scalingEnabled2, partialCacheEnabled, limiter);
                impl.pipelineBuilder = builder3;
            }
            ImagePipelineBuilder imagePipelineBuilder = impl.pipelineBuilder;
            Set<RequestObserver> requestListeners = config.getRequestObservers();
            Set<RequestHook> dataSources = config.getRequestHooks();
            Flag<Boolean> isPrefetchEnabledSupplier = config.getPrefetchFlag();
            // These locals are read from the same factory getters and config listener used for the
            // memory above, under names that do not match what they hold.
            CacheMap<ImageKey, CacheValue> mainBufferedDiskCache = impl.getImageCache();
            CacheMap<ImageKey, PooledByteBuffer> smallImageBufferedDiskCache = impl.getEncodedCache();
            Store cacheKeyFactory = impl.getMainStore();
            Store threadPoolForIoExecutor = impl.getSmallStore();
            Listener threadPoolForBackgroundExecutor = config.getListener();
            Metrics forcedFetchLogLevel = config.experiments().metrics;
            config.experiments().getClass();
            config.getTracingConfig();
            ImagePipelineFactoryConfig pipelineConfig = impl.config;
            // Storing the pipeline on the factory is what makes subsequent calls return the same
            // pipeline.
            impl.pipeline = new FrescoPipeline(imagePipelineBuilder, requestListeners, dataSources, isPrefetchEnabledSupplier, mainBufferedDiskCache, smallImageBufferedDiskCache, cacheKeyFactory, threadPoolForIoExecutor, threadPoolForBackgroundExecutor, forcedFetchLogLevel, pipelineConfig);
        }
        FrescoPipeline imagePipeline = impl.pipeline;
        return imagePipeline;
    }

    @NotNullable
    public static PipelineConfig getPipelineConfig() {
        // Reads the configuration held by FrescoInitializer at call time rather than caching it
        // here.
        return FrescoInitializer.config.get();
    }

    /**
     * Resolves the holder from the Fresco subgraph of the application object graph on every call,
     * so the graph decides whether the same holder is returned each time.
     */
    public static final class InstanceProvider {
        @NotNullable
        public static PipelineHolder get() {
            return ((FrescoObjectSubgraph) Subgraphs.get(AppObjectGraph.Companion, FrescoObjectSubgraph.class))
                    .getPipelineHolder();
        }
    }
}
