/*
 * Callbacks for a view's lifecycle events and for its click and long-click actions.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onDestroy();

    void onStart();

    void onStop();

    void onViewClick(final View p0);

    boolean onViewLongClick(final View p0);
}
