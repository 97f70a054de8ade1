/*
 * Returns true only for rotations of exactly 0 or 180. Values such as 90, 270 or 360 give false.
 */
package unnamed;

public final class RotationUtil {
    public static boolean isUpright(final int n) {
        return n == 0 || n == 180;
    }
}
