/*
 * Holds three consecutive int constants, set once in the static block.
 */
package unnamed;

public final class StringIds6 {
    public static final int FIRST_ID;
    public static final int SECOND_ID;
    public static final int THIRD_ID;

    static {
        THIRD_ID = 2131957049;
        SECOND_ID = 2131957048;
        FIRST_ID = 2131957047;
    }
}
