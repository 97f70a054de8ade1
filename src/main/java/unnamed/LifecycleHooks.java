/*
 * No-op lifecycle hooks: canHandle always returns false, and the attach, bind and detach methods
 * do nothing with the callbacks passed in.
 */
package unnamed;

public final class LifecycleHooks {
    public static boolean canHandle(LifecycleComponent.Callbacks callbacks) {
        return false;
    }

    public static void onAttach(LifecycleComponent.Callbacks callbacks) {
    }

    public static void onBind(LifecycleComponent.Callbacks callbacks) {
    }

    public static void onDetach(LifecycleComponent.Callbacks callbacks) {
    }
}
