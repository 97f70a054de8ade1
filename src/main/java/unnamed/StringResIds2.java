/*
 * Holds a single string resource id, assigned once when the class loads.
 */
package unnamed;

public final class StringResIds2 {
    public static final int stringRes;

    static {
        stringRes = 2132018111;
    }
}
