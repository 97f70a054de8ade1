/*
 * Two static handlers that accept a screen host together with an event or a flag, and do nothing.
 */
package unnamed;

public final class NoOpHelper {

    public static void noopWithEvent(ScreenHost screenHost, ScreenEvent event) {
    }

    public static void noopWithFlag(ScreenHost screenHost, boolean event) {
    }
}
