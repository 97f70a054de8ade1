/*
 * Click listener that hands a fixed selection to a callback: the ids array, item list and the
 * start, end and duration values captured at construction are passed unchanged on every click.
 */
package unnamed;

import java.util.List;

public class SelectionClickListener implements android.view.View.OnClickListener {

    public interface SelectionCallback {

        public void onSelectionChanged(long[] ids, List<Long> list, long start, long end, long duration);

    }

    private final long endMillis;

    private final long startMillis;

    private final long durationMillis;

    private final SelectionCallback callback;

    private final long[] selectedIds;

    private final List<Long> selectedItems;

    public SelectionClickListener(SelectionCallback callback, long[] selectedIds, List<Long> selectedItems, long startMillis, long endMillis, long durationMillis) {
        this.callback = callback;
        // The array and list are stored by reference, so changes the caller makes to them after
        // construction are seen by later clicks.
        this.selectedIds = selectedIds;
        this.selectedItems = selectedItems;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    	this.durationMillis = durationMillis;
    }

    @Override
    public void onClick(android.view.View view) {
        // Arguments go out as start, end, duration, in the constructor's order, even though the
        // fields are declared end first.
        callback.onSelectionChanged(selectedIds, selectedItems, startMillis, endMillis, durationMillis);
    }

}
