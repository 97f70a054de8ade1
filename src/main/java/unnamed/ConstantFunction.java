package unnamed;

import io.reactivex.functions.Function;

/**
 * The one value of a signal that carries nothing: a click, a refresh request, an empty response body.
 */
public final class ConstantFunction {

    public static final ConstantFunction INSTANCE = new ConstantFunction();

    private ConstantFunction() {
    }

    /** A mapper that turns any value of a stream into this value, for signals whose value is of no use. */
    public static <T> Function<T, ConstantFunction> asMapper() {
        return value -> INSTANCE;
    }

    public static <T> Function<T, ConstantFunction> mapper() {
        return asMapper();
    }

    public static <T> Function<T, ConstantFunction> toNoValue() {
        return asMapper();
    }

    @Override
    public String toString() {
        return "NoValue";
    }
}
