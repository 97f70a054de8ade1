/*
 * Holds one fixed Android resource id as an int constant.
 */
package unnamed;

public final class LayoutIds4 {
    public static final int RES_ID = 2131428350;
}
