/*
 * Stateless singleton. The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

public final class DefaultInstance3 {
    public static final DefaultInstance3 INSTANCE;

    static {
        INSTANCE = new DefaultInstance3();
    }

    private DefaultInstance3() {
    }
}
