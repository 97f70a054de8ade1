/*
 * Holds two consecutive int resource id constants for static reference.
 */
package unnamed;

public final class ResourceIds14 {
    public static final int FIRST_COLOR_RES = 2131099904;
    public static final int SECOND_COLOR_RES = 2131099905;
}
