package unnamed;

/**
 * Holds one drawable resource id, assigned once in the static initializer.
 */
public final class DrawableIds {
    public static final int drawableId;
    static {
        drawableId = 2130837504;
    }
}
