/*
 * Holds three compile-time int constants that are named as view IDs.
 */
package unnamed;

public final class ResourceIds65 {

    public static final int firstViewId = 2131430342;
    public static final int secondViewId = 2131430526;
    public static final int thirdViewId = 2131430530;

}
