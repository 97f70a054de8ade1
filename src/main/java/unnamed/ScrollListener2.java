/*
 * Callback contract for scroll updates, position adjustment and views being detached.
 */
package unnamed;

import android.view.View;

public interface ScrollListener2 {
    void onScrolled(View view, int scrollPosition, int offset);

    int adjustPosition(int position, int offset, int size);

    void onViewDetached(View view);
}
