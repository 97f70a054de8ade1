/*
 * Built once when the class loads and returned by every call, so all callers submit work to the
 * same one-thread pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Holds a single-thread executor named "GAC_Transform".
 */
public final class GacExecutorHolder {
    private static final ExecutorService EXECUTOR =
            ThreadPools.getInstance().newFixedPool(
                    new NamedThreadFactory("GAC_Transform"),
                        1);

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
