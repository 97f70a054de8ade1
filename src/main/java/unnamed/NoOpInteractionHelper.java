/*
 * Interaction hooks that do nothing: isEnabled always returns false, and bind and unbind are
 * empty.
 */
package unnamed;

public final class NoOpInteractionHelper {

    public static boolean isEnabled(InteractionTarget target) {
        return false;
    }

    public static void onBind(InteractionTarget target) {
    }

    public static void onUnbind(InteractionTarget target) {
    }
}
