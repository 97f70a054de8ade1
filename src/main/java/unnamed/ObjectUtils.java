/*
 * Static helpers, several of them under more than one name for the same behaviour: unchecked and
 * checked casts, null checks and defaults, equality through Objects.equals, and hash codes built
 * in the 31-multiplier style of Arrays.hashCode. Also a nulls-first comparator, lenient number
 * parsing, enum lookup by name and a non-negative id from a string. None of it keeps state.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Null-safe equality and hashing, unchecked casts and null checks used across the app.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    // Casts

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        // Nothing is checked here; a wrong type throws ClassCastException only where the caller
        // uses the result as a T.
        return (T) object;
    }

    /** object as a T, or a ClassCastException when it is another type. */
    public static <T> T cast(Object object, Class<T> type) {
        // A null object passes through as null.
        return type.cast(object);
    }

    public static <T> T uncheckedCast(Object object) {
        return cast(object);
    }

    public static <T> T self(Object object) {
        return cast(object);
    }

    public static <T> T castSelf(Object object) {
        return cast(object);
    }

    public static <T> T ensureType(Object object) {
        return cast(object);
    }

    public static <T> T identity(T object) {
        return object;
    }

    /** A non-null object, cast to the type the caller expects. */
    public static <T> T a(Object object) {
        // Null throws NullPointerException before the unchecked cast.
        return cast(requireNonNull(object));
    }

    public static <T> T checkedCast(Object object, Class<T> type) {
        return type.cast(object);
    }

    public static <T> T castOrThrow(Object object, Class<T> type) {
        // Null throws NullPointerException, and a wrong type throws ClassCastException.
        return type.cast(requireNonNull(object));
    }

    public static <T> T castOrNull(Object object, Class<T> type) {
        // isInstance is false for null, so null in gives null out, or the fallback in the overload
        // below.
        return type.isInstance(object) ? type.cast(object) : null;
    }

    public static <T> T castOrNull(Object object, Class<T> type, T fallback) {
        return type.isInstance(object) ? type.cast(object) : fallback;
    }

    // Null checks

    public static <T> T requireNonNull(T object) {
        if (object == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
        return object;
    }

    public static <T> T requireNotNull(T object) {
        return requireNonNull(object);
    }

    public static <T> T checkNotNull(T object) {
        return requireNonNull(object);
    }

    public static <T> T nonNull(T object) {
        return requireNonNull(object);
    }

    public static <T> T defaultIfNull(T object, T defaultValue) {
        return object != null ? object : defaultValue;
    }

    @SafeVarargs
    public static <T> T firstNonNull(T... objects) {
        // Returns null when every element is null or none are given; a null array itself throws
        // NullPointerException in the loop.
        for (T object : objects) {
            if (object != null) {
                return object;
            }
        }
        return null;
    }

    public static <T> List<T> orEmptyList(List<T> list) {
        // Collections.emptyList is immutable, so callers must not add to the result.
        return list != null ? list : Collections.<T>emptyList();
    }

    // Equality

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalLongs(long a, long b) {
        return a == b;
    }

    // Hashing

    public static int hash(Object... objects) {
        // Example: hash("a") is 31 * 1 + 97 = 128, as Arrays.hashCode starts at 1 and
        // "a".hashCode() is 97.
        return Arrays.hashCode(objects);
    }

    public static int hashOf(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static int hashAll(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static int hashCode(Object object) {
        // Null hashes to 0, as Objects.hashCode does.
        return object != null ? object.hashCode() : 0;
    }

    public static int hashCodeOf(Object object) {
        return hashCode(object);
    }

    public static int nullSafeHashCode(Object object) {
        return hashCode(object);
    }

    public static int hashList(List<?> list) {
        return hashCode(list);
    }

    public static int hashBoolean(boolean value) {
        return Boolean.hashCode(value);
    }

    public static int booleanHashCode(boolean value) {
        return Boolean.hashCode(value);
    }

    public static int hashFloat(float value) {
        return Float.hashCode(value);
    }

    public static int floatHash(float value) {
        return Float.hashCode(value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static int hashOfLong(long value) {
        return Long.hashCode(value);
    }

    public static int longHashCode(long value) {
        return Long.hashCode(value);
    }

    /** Folds value into a running hash. */
    public static int combine(int hash, long value) {
        // Example: combine(1, 5L) is 31 * 1 + 5 = 36; Long.hashCode folds the high 32 bits into
        // the low ones by XOR.
        return 31 * hash + Long.hashCode(value);
    }

    public static int hashPair(int hash, Object value) {
        return 31 * hash + hashCode(value);
    }

    public static int hashTriple(int hash, long value, Object object) {
        // Example: hashTriple(0, 2L, null) is 31 * (31 * 0 + 2) + 0 = 62.
        return 31 * combine(hash, value) + hashCode(object);
    }

    // Others

    /** Orders Comparable values naturally, nulls first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Comparator<T> defaultComparator() {
        // The identity check runs first, so two nulls compare equal; a non-null value that is not
        // Comparable throws ClassCastException.
        return (a, b) -> a == b ? 0 : a == null ? -1 : b == null ? 1 : ((Comparable) a).compareTo(b);
    }

    public static long toLong(String value) {
        try {
            // Long.parseLong also throws NumberFormatException for null, so null, empty and
            // malformed text all give 0, the same as "0".
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The enum constant whose name matches, ignoring case, or null. */
    public static <E extends Enum<E>> E findByName(E[] values, String name) {
        // Returns the first match in array order; a null name gives null without scanning.
        if (name != null) {
            for (E value : values) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
        }
        return null;
    }

    public static <E extends Enum<E>> E enumFromName(E[] values, String name) {
        return findByName(values, name);
    }

    /** A stable id for a name, such as a dialog's. */
    public static int idFor(String name) {
        // Masking clears the sign bit, so ids lie in 0 to Integer.MAX_VALUE: a hash of -5 becomes
        // 2147483643. Distinct names can share an id, and a null name throws NullPointerException.
        return name.hashCode() & 0x7fffffff;
    }
}
