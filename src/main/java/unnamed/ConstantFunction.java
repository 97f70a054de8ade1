package unnamed;

/**
 * The one value of a signal that carries nothing: a click, a refresh request, an empty response body.
 */
public final class ConstantFunction {

    public static final ConstantFunction INSTANCE = new ConstantFunction();

    private ConstantFunction() {
    }

    @Override
    public String toString() {
        return "NoValue";
    }
}
