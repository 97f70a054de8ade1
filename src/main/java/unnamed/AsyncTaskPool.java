/*
 * Supplies two kinds of executors: a new thread pool sized by processor count for background work,
 * and one shared executor that posts tasks to the Android main thread. Each newThreadPool call
 * builds a separate pool; on API 9 and up its idle threads, core threads included, end after one
 * second. The main-thread executor is created once, with the eagerly built static instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class AsyncTaskPool {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * On a 4-core device this gives 5 core threads and a maximum of 9.
     */
    static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final AsyncTaskPool INSTANCE = new AsyncTaskPool();

    private final Executor mainExecutor;

    private AsyncTaskPool() {
        this.mainExecutor = new MainThreadExecutor();
    }

    @SuppressLint("NewApi")
    public static void enableCoreTimeout(ThreadPoolExecutor executor, boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(on);
        }
    }

    /**
     * Creates a thread pool sized by the number of available processors.
     */
    public static ExecutorService newThreadPool() {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Keep-alive of one second; once core timeout is enabled it also applies to idle core
        // threads.
        long keepAliveTime = 1L;

        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                keepAliveTime,
                timeUnit,
                new LinkedBlockingQueue<>()
        );

        // allowCoreThreadTimeOut(boolean) is available in API Level >= 9 only.
        enableCoreTimeout(executor, true);

        return executor;
    }
    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    private static class MainThreadExecutor implements Executor {

        @Override
        public void execute(Runnable runnable) {
            // Posts to the main looper even when the caller is already on the main thread, so the
            // runnable runs later, not inline.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }
}
