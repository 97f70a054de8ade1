/*
 * Callback contract for module events: type checks, visibility changes, item actions, reset and
 * refresh.
 */
package unnamed;

public interface ModuleEventListener {

    boolean onModuleType(int type);

    void onStateChanged(boolean wasVisible, boolean isVisible);

    void onAction(MediaItem item);

    void onReset();

    void onRefresh();
}
