/*
 * Supplies ControllerBuilder instances that share one image cache, fetch pipeline, listener sets
 * and options, all set up once in the constructor. Each get call builds a new builder from these
 * shared parts.
 */
package unnamed;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import java.util.Set;

public class ControllerBuilderFactory implements Supplier<ControllerBuilder> {
    public ControllerBuilderFactory(Context context, ControllerBuilderConfig config) {
        this(context, PipelineFactory.getDefault(), config);
    }

    public ControllerBuilderFactory(Context context,
                      PipelineFactory pipelineFactory,
                      ControllerBuilderConfig config) {
        // Without listeners or tracing sinks, both sets are passed as null.
        this(context, pipelineFactory, null, null, config);
    }

    public ControllerBuilderFactory(Context context, PipelineFactory pipelineFactory,
            Set<ImageListener> imageListeners, Set<TracingSink> tracingSinks,
            ControllerBuilderConfig config) {
        this.context = context;
        sharedConfig = pipelineFactory.createPipeline();
        // The config's cache is used when present, otherwise a new ImageCache. init runs in both
        // cases, so a supplied cache is also initialised here.
        if (config != null && config.getCache() != null) {
            cache = config.getCache();
        } else {
            cache = new ImageCache();
        }
        cache.init(context.getResources(), Decoders.getDefault(),
                pipelineFactory.getFileCache(context),
                Executors2.getDefault(),
                sharedConfig.getPoolFactory(),
                config != null ? config.getPlaceholderIcon() : null,
                config != null ? config.getErrorIcon() : null);
        interceptors = imageListeners;
        observers = tracingSinks;
        options = config != null ? config.getOptions() : null;
    }

    @Override
    public ControllerBuilder get() {
        return new ControllerBuilder(context, cache, sharedConfig, interceptors, observers).setOptions(options);
    }

    private final Context context;
    private final ImageCache cache;
    private final ImageFetchPipeline sharedConfig;
    private final Set<ImageListener> interceptors;
    private final Set<TracingSink> observers;
    private final ControllerOptions options;
}
