package unnamed;

import android.view.ViewTreeObserver;

/**
 * Tells its registered listeners when a view tree is drawn; `OnFirstDrawListener` registers with one.
 */
public interface DrawObserver {
    void register(ViewTreeObserver.OnDrawListener listener);
}
