/*
 * Wraps the given int in a new MethodIntValueImpl on every call.
 */
package unnamed;

public final class MethodIntValueFactory {

    public static MethodIntValue create(final int value) {
        return new MethodIntValueImpl(value);
    }
}
