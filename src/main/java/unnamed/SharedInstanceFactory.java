/*
 * A stateless Factory4 reached only through INSTANCE, since its constructor is private.
 */
package unnamed;

public final class SharedInstanceFactory implements Factory4 {
    public static final SharedInstanceFactory INSTANCE = new SharedInstanceFactory();

    private SharedInstanceFactory() {
    }
}
