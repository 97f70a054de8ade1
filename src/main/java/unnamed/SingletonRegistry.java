package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The classes whose process-wide instance has been made, in the order they were made.
 */
public final class SingletonRegistry {
    private static final Set<Class<?>> registered = new LinkedHashSet<>();

    private SingletonRegistry() {
    }

    public static synchronized void register(Class<?> singletonClass) {
        registered.add(singletonClass);
    }
}
