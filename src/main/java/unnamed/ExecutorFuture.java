/*
 * A Future with one extra method that takes a Runnable and an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutorFuture<V> extends Future<V>
{
    void execute(final Runnable listener, final Executor executor);
}
