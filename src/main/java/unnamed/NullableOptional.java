/*
 * An immutable holder of one value or none, where null stands for none: of rejects null,
 * ofNullable maps null to the shared empty instance, and presentValuesTransformer turns a stream
 * of holders into a stream of their values.
 */
package unnamed;

import java.util.NoSuchElementException;

import io.reactivex.ObservableTransformer;

/**
 * A value that may be absent, for places that cannot carry null (such as a stream of values).
 */
public final class NullableOptional<T> {
    /**
     * One instance stands for every empty optional of any type, so empty() makes no new objects.
     */
    private static final NullableOptional<?> EMPTY = new NullableOptional<>(null);

    private final T value;

    private NullableOptional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> NullableOptional<T> empty() {
        // The cast holds for every T because EMPTY has no value to be of the wrong type.
        return (NullableOptional<T>) EMPTY;
    }

    public static <T> NullableOptional<T> absent() {
        return empty();
    }

    public static <T> NullableOptional<T> of(T value) {
        if (value == null) {
            // of is for values known to exist; a null here fails at once instead of yielding an
            // empty optional.
            throw new NullPointerException("NullableOptional.of(null)");
        }
        return new NullableOptional<>(value);
    }

    public static <T> NullableOptional<T> ofNullable(T value) {
        return value == null ? empty() : new NullableOptional<>(value);
    }

    public static <T> NullableOptional<T> fromNullable(T value) {
        return ofNullable(value);
    }

    /** The value of optional, or null when it or its value is absent. */
    public static <T> T orNull(NullableOptional<T> optional) {
        return optional == null ? null : optional.value;
    }

    /** Passes on the values of the present optionals and drops the empty ones. */
    public static <T> ObservableTransformer<NullableOptional<T>, T> presentValuesTransformer() {
        // Filtering before mapping means get is only called on present optionals, so it never
        // throws here.
        return upstream -> upstream.filter(NullableOptional::isPresent).map(NullableOptional::get);
    }

    public static <T> ObservableTransformer<NullableOptional<T>, T> unwrapIfPresent() {
        return presentValuesTransformer();
    }

    public static <T> ObservableTransformer<NullableOptional<T>, T> unwrapPresent() {
        return presentValuesTransformer();
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @Override
    public boolean equals(Object o) {
        // Compares by held value only, so any two empty optionals are equal, as are two holding
        // equal values.
        return o instanceof NullableOptional && java.util.Objects.equals(value, ((NullableOptional<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null ? "NullableOptional[" + value + "]" : "NullableOptional.empty";
    }
}
