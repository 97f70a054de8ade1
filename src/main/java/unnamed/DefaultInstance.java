/*
 * Stateless singleton ValueMarker; the private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class DefaultInstance implements ValueMarker {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }
}
