/*
 * Holds one fixed int string resource id that is set in a static initializer.
 */
package unnamed;

public final class StringIds5 {
    public static final int titleStringId;

    static {
        titleStringId = 2132018497;
    }
}
