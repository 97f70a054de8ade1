/*
 * Interface for a controller driven by lifecycle callbacks that also reports whether it is active.
 */
package unnamed;

public interface ScrollController {

    void onStart();

    boolean isActive();

    void onStop();

    void onPause();

    void onResume();
}
