/*
 * Holds a single string resource id, set once in the static initializer.
 */
package unnamed;

public final class StringIds3 {
    public static final int stringId;
    static {
        stringId = 2132017158;
    }
}
