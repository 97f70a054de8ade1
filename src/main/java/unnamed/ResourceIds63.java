/*
 * Two consecutive string resource ids held as compile-time constants.
 */
package unnamed;

public final class ResourceIds63 {

    public static final int firstStringResId = 0x7f1301e8;

    public static final int secondStringResId = 0x7f1301e9;
}
