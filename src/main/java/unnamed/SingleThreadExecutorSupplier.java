/*
 * Each get call creates a new single-thread executor from the shared thread factory and registers
 * it with ExecutorRegistry before returning it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorSupplier implements Supplier {
  @Override
  public final Object get() {
    ExecutorService executor = Executors.newSingleThreadExecutor(ThreadFactories.THREAD_FACTORY);
    ExecutorRegistry.register(executor);
    return executor;
  }
}
