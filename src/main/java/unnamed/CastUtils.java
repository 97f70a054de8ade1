package unnamed;

/**
 * Casts that the type system can't check: the callers know the object's type from where it came.
 */
public final class CastUtils {
    private CastUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }

    /** The object as the given type, or null when it is of another type. */
    public static <T> T cast(Object object, Class<T> type) {
        return cast(object, type, null);
    }

    /** The object as the given type, or the fallback when it is of another type. */
    public static <T> T cast(Object object, Class<T> type, T fallback) {
        return type.isInstance(object) ? type.cast(object) : fallback;
    }

    public static <T> T castNonNull(T object) {
        return object;
    }

    public static <T> T uncheckedCast(Object object) {
        return cast(object);
    }

    public static <T> T unsafeCast(Object object) {
        return cast(object);
    }
}
