/*
 * Holds one int resource id, assigned once in the static initializer.
 */
package unnamed;

public final class ResourceConstants2 {

    public static final int resourceId;

    static {
        resourceId = 2131034122;
    }

}
