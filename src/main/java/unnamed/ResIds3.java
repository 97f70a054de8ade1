/*
 * Holds three resource id constants for a title, a description and an icon, each assigned once in
 * the static initializer.
 */
package unnamed;

public final class ResIds3 {

    public static final int titleRes;
    public static final int descriptionRes;
    public static final int iconRes;

    static {
        titleRes = 2131624013;
        descriptionRes = 2131624461;
        iconRes = 2131624470;
    }
}
