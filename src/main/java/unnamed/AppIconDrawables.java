/*
 * Static int constants that copy drawable resource ids from R under the resources' own snake_case
 * names, so callers can refer to the ids through this class. AppIconResources holds the same
 * eighteen ids under camelCase names.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class AppIconDrawables {

    /**
     * Each value is whatever R holds for the drawable of the same name. A new icon needs both its
     * drawable resource and a line here.
     */
    public static final int anzac = R.drawable.anzac;
    public static final int app_icon_2 = R.drawable.app_icon_2;
    public static final int app_icon_3 = R.drawable.app_icon_3;
    public static final int app_icon_4 = R.drawable.app_icon_4;
    public static final int app_icon_5 = R.drawable.app_icon_5;
    public static final int app_icon_6 = R.drawable.app_icon_6;
    public static final int app_icon_7 = R.drawable.app_icon_7;
    public static final int app_icon_8 = R.drawable.app_icon_8;
    public static final int autumn = R.drawable.autumn;
    public static final int easter = R.drawable.easter;
    public static final int eurovision_final = R.drawable.eurovision_final;
    public static final int f1 = R.drawable.f1;
    public static final int kentucky_derby = R.drawable.kentucky_derby;
    public static final int masters = R.drawable.masters;
    public static final int may_the_fourth = R.drawable.may_the_fourth;
    public static final int mlb = R.drawable.mlb;
    public static final int mothers_day = R.drawable.mothers_day;
    public static final int ramadan = R.drawable.ramadan;

    /**
     * The constructor is private, so the class only holds constants and is never instantiated.
     */
    private AppIconDrawables() {
    }
}
