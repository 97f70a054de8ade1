/*
 * Holds two integer resource id constants, one named primary and one named secondary.
 */
package unnamed;

public final class ResIds {

    public static final int ID_PRIMARY = 2131230896;
    public static final int ID_SECONDARY = 2131232885;

}
