/*
 * Holds one resource id as a public compile-time int constant.
 */
package unnamed;

public final class ResourceIds72 {
    public static final int resourceId = 2131624585;
}
