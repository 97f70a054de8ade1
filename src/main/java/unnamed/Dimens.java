package unnamed;

/**
 * These are assigned in a static block, so they are not compile-time constants and cannot serve as
 * switch case labels.
 */
public final class Dimens {
    public static final int marginSmall;
    public static final int marginLarge;

    static {
        marginSmall = 2131165749;
        marginLarge = 2131165750;
    }
}
