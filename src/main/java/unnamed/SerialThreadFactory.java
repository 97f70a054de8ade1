package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of {@link ThreadPoolSerialExecutor}'s pool through the given factory; each
 * thread first gets its own task queue, so work it posts runs in order on it.
 */
final class SerialThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;

    SerialThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(() -> ThreadPoolSerialExecutor.runWithTaskQueue(runnable));
    }
}
