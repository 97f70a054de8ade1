package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class SingleThreadExecutorFactory {

  /**
   * Creates a new single-threaded {@link Executor executor}.
   *
   * @return A new executor.
   */
  static Executor newExecutor() {
    // Tasks run one at a time, in submission order, on a single thread.
    return new DelegatingExecutor(Executors.newSingleThreadExecutor());
  }
}
