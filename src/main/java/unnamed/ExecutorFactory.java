/*
 * Creates executor services, either with a core size and queue limit or with a maximum pool size.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newThreadPool(int core, ThreadFactory threadFactory, int maxQueueSize);
    ExecutorService newBoundedPool(ThreadFactory threadFactory, int maximumPoolSize);
}
