/*
 * Holds two int resource id constants, a primary and a secondary.
 */
package unnamed;

public final class ResourceIdsA {

    public final static int ID_PRIMARY = 0x7f0b0de3;
    public final static int ID_SECONDARY = 0x7f0b0de4;
}
