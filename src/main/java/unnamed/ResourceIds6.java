/*
 * Holds a single generated Android resource id constant.
 */
package unnamed;

public final class ResourceIds6 {
    public static final int RESOURCE_ID = 2131624023;
}
