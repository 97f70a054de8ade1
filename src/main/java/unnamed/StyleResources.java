package unnamed;

public final class StyleResources {
    /**
     * Resource id of a style. It is assigned once in the static initializer and never reassigned.
     */
    public static final int styleResId;

    static {
        styleResId = 2131951935;
    }
}
