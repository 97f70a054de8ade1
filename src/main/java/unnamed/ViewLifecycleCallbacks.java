/*
 * Callback contract that adds attach and detach notifications, each receiving the affected View.
 */
package unnamed;

import android.view.View;

interface ViewLifecycleCallbacks extends ViewCallbacks {
    void onViewAttached(View view);
    void onViewDetached(View view);
}
