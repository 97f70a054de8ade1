package unnamed;

public final class DrawableIds {

    public static final int iconBanner;

    public static final int iconLarge;

    public static final int iconMedium;

    public static final int iconSmall;
    static {
        iconSmall = 0x7f080138;
        iconMedium = 0x7f08014c;
        iconLarge = 0x7f08014f;
        iconBanner = 0x7f080569;
    }
}
