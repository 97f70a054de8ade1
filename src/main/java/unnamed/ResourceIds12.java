/*
 * Holds a single layout resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResourceIds12
{
    public static final int LAYOUT_RES_ID = 2131689480;
}
