/*
 * Holds three fixed integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIds64 {

    public static final int firstResId = 2131165323;

    public static final int secondResId = 2131165897;

    public static final int thirdResId = 2131166170;
}
