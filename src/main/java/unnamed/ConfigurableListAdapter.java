/*
 * Extends Android's ListAdapter with one extra method, bindItemView, which takes a view and a
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;

public interface ConfigurableListAdapter extends ListAdapter {

    void bindItemView(View view, int position);
}
