/*
 * Thread factory that creates threads through the platform default factory. Each runnable is
 * wrapped in up7 together with this factory, and each thread is named from a prefix plus a running
 * counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared across all calls; getAndIncrement gives each thread a distinct number starting at 0,
     * even when threads are created concurrently.
     */
    public final AtomicLong threadCount;
    public final int priority;
    public final String namePrefix;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final static ThreadFactory DEFAULT_FACTORY;

    static {
        DEFAULT_FACTORY = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory(String threadPoolName, int threadPriority, StrictMode.ThreadPolicy strictModePolicy) {
        super();
        this.threadCount = new AtomicLong();
        this.namePrefix = threadPoolName;
        this.priority = threadPriority;
        this.threadPolicy = strictModePolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // priority and threadPolicy are not applied here; up7 receives this factory and can read
        // those public fields.
        Runnable wrappedRunnable = new up7(this, 0, runnable);
        Thread thread = DEFAULT_FACTORY.newThread(wrappedRunnable);
        // With the prefix "io", the first two threads are named "io Thread #0" and "io Thread #1";
        // Locale.ROOT keeps the number format independent of locale.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.namePrefix, this.threadCount.getAndIncrement()));
        return thread;
    }

}
