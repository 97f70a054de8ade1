/*
 * Joins the gesture and activity callbacks with start, stop, resume, pause and destroy hooks.
 */
package unnamed;

public interface HostLifecycle extends GestureListener, ActivityLifecycle {

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();
}
