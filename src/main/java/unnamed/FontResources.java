package unnamed;

/**
 * Font resource ids of the app's typefaces, as R holds them.
 */
public final class FontResources {
    public static final int regular = R.font.regular;
    public static final int bold = R.font.bold;
    public static final int thin = R.font.thin;
    public static final int light = R.font.light;
    public static final int medium = R.font.medium;
    public static final int black = R.font.black;

    private FontResources() {
    }
}
