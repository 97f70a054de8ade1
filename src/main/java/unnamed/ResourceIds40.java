/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResourceIds40 {
    public static final int RESOURCE_ID = 2131166002;
}
