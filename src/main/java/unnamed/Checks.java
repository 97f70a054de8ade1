/*
 * Precondition helpers: requireSet throws IllegalStateException naming the type, for example
 * "java.lang.String must be set", and each requireNonNull returns its argument after
 * Objects.requireNonNull.
 */
package unnamed;

import java.util.Objects;

public final class Checks {
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T object) {
        Objects.requireNonNull(object);
        return object;
    }

    public static <T> T requireNonNull(T object, String message) {
        Objects.requireNonNull(object, message);
        return object;
    }
}
