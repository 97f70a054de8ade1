/*
 * Holds one integer resource identifier as a compile-time constant for other code to reference.
 */
package unnamed;

public final class AppResourceIds {
    public static final int MAIN_RES_ID = 0x7F070818;
}
