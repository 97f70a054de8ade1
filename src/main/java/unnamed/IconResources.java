/*
 * Holds one integer resource id, assigned in a static initializer.
 */
package unnamed;

public final class IconResources {
    public static final int iconResourceId;

    static {
        iconResourceId = 2131232790;
    }

}
