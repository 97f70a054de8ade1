/*
 * Two drawable resource IDs held as fixed integer constants.
 */
package unnamed;

/**
 * Drawable resource IDs.
 */
public final class IconResources2 {
    public static final int drawableStart = 2131232762;

    public static final int drawableEnd = 2131232764;
}
