/*
 * Holds a single integer layout resource id as a compile-time constant.
 */
package unnamed;

public final class TimelineLayoutIds {

    public static final int LAYOUT_RES_ID = 2131166204;
}
