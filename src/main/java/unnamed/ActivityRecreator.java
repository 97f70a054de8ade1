package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The classes that keep process-wide state (a lazily made singleton, a cache), each reported when
 * it first fills that state; register, track, trackInitialization and recreate are the names
 * under which the callers report it.
 */
public final class ActivityRecreator {
    private static final Set<Class<?>> initialized = new LinkedHashSet<>();

    private ActivityRecreator() {
    }

    public static void register(Class<?> owner) {
        synchronized (initialized) {
            initialized.add(owner);
        }
    }

    public static void track(Class<?> owner) {
        register(owner);
    }

    public static void trackInitialization(Class<?> owner) {
        register(owner);
    }

    public static void recreate(Class<?> owner) {
        register(owner);
    }
}
