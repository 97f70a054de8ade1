/*
 * Adds five no-argument screen lifecycle callbacks to the PlaybackControls2 contract.
 */
package unnamed;

public interface ScreenLifecycleListener extends PlaybackControls2 {

    void onCreate();

    void onStart();

    void onInit();

    void onStop();

    void onWindowFocus();

}
