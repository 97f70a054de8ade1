package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * An executor that hands its tasks on to an executor service: the one it is given, or the one
 * that a subclass returns from getExecutor.
 */
public class DelegatingExecutor implements Executor {
    private final ExecutorService executor;

    /** For subclasses that give their own executor service through getExecutor. */
    protected DelegatingExecutor() {
        this.executor = null;
    }

    public DelegatingExecutor(@RecentlyNonNull ExecutorService executor) {
        this.executor = executor;
    }

    /** The object that this executor stands for: its executor service. */
    @RecentlyNonNull
    protected Object getExecutorHandle() {
        return getExecutor();
    }

    @RecentlyNonNull
    protected ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void execute(@RecentlyNonNull Runnable task) {
        getExecutor().execute(task);
    }
}
