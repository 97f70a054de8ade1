package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * The app's executors: those of the app graph's {@link ExecutorProvider}, installed at the start, and
 * those that parts make for themselves.
 */
public final class ExecutorRegistry {

    private static final List<ExecutorService> EXECUTORS = new CopyOnWriteArrayList<>();

    private ExecutorRegistry() {
    }

    public static void install(ExecutorProvider provider) {
        for (ExecutorProvider.ExecutorType type : ExecutorProvider.ExecutorType.values()) {
            register(provider.executorFor(type));
        }
    }

    public static void register(ExecutorService executor) {
        if (!EXECUTORS.contains(executor)) {
            EXECUTORS.add(executor);
        }
    }
}
