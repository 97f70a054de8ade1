/*
 * Exposes one integer resource identifier, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds76 {

    public static final int resId;

    static {
        resId = 2131624485;
    }

}
