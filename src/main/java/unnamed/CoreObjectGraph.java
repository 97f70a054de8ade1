package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app graph's core part: the executors that the app's background work runs on, one set for the
 * app, held by the graph.
 */
public interface CoreObjectGraph {

    static CoreObjectGraph get() {
        return ServiceLocator8.get().getSubgraph(CoreObjectGraph.class);
    }

    ExecutorProvider getExecutorProvider();

    /** Network and default work share a growing pool; disk, device and CPU work have pools of the cores' size. */
    default ExecutorProvider provideExecutorProvider() {
        int cores = Runtime.getRuntime().availableProcessors();
        ExecutorService shared = Executors.newCachedThreadPool();
        ExecutorService bounded = Executors.newFixedThreadPool(cores);
        return new ExecutorProvider(shared, shared, Executors.newSingleThreadExecutor(), bounded, bounded,
                bounded, Executors.newSingleThreadExecutor(), Executors.newSingleThreadExecutor());
    }
}
