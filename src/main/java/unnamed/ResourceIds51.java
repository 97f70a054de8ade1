/*
 * Holds one string resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResourceIds51 {
    public static final int stringResId = 2131958599;
}
