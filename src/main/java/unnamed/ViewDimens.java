/*
 * Holds a single compile-time int constant referenced by other classes.
 */
package unnamed;

public final class ViewDimens {
    public static final int DIMENSION_RES_ID = 2131165905;
}
