package unnamed;

public final class ColorIds {
    /**
     * Color resource ids. The two values are consecutive, primary first.
     */
    public static final int colorPrimary = 2131100320;
    public static final int colorSecondary = 2131100321;
}
