/*
 * Lifecycle hooks that each take a PlaybackControls2; all four static methods have empty bodies,
 * so calling them has no effect.
 */
package unnamed;

public final class Callbacks {
    public static void onCreate(PlaybackControls2 androidLifecycleObservable) {
    }

    public static void onStart(PlaybackControls2 androidLifecycleObservable) {
    }

    public static void onResume(PlaybackControls2 androidLifecycleObservable) {
    }

    public static void onDestroy(PlaybackControls2 androidLifecycleObservable) {
    }
}
