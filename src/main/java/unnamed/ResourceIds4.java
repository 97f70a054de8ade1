/*
 * Declares two public int constants, ATTR_ONE and ATTR_TWO, with fixed values.
 */
package unnamed;

public final class ResourceIds4 {
    public static final int ATTR_ONE = 2130772005;
    public static final int ATTR_TWO = 2130772006;
}
