/*
 * Keeps one process-wide executor, singleThreadExecutor, which is created once when the class
 * initializes. It runs submitted tasks one at a time, in submission order, on a thread made by a
 * NamedThreadFactory labeled "ClientSingle".
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ClientExecutors {
    public static final ExecutorService singleThreadExecutor;

    static {
        ExecutorService defaultExecutor = new ThreadPoolExecutor(
                2,
                Integer.MAX_VALUE,
                10L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("ClientDefault")
        );

        singleThreadExecutor = Executors.newSingleThreadExecutor(
                new NamedThreadFactory("ClientSingle")
        );
    }
}
