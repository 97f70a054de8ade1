/*
 * Reports whether a ListView can scroll further, for EdgeScrollHelper. Horizontal scrolling is
 * always refused, and scrolling itself is passed to ListViewScroller using only the vertical
 * delta.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScrollHelper extends EdgeScrollHelper {
    private final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        ListView listView = this.listView;
        int count = listView.getCount();
        // An empty list can scroll in neither direction.
        if (count == 0) {
            return false;
        } else {
            int childCount = listView.getChildCount();
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastPosition = firstVisiblePosition + childCount;
            if (direction > 0) {
                // Downward scrolling is blocked only when the last adapter item is attached and
                // its bottom lies within the list height. For example, count 20, first visible 15
                // and 5 children give lastPosition 20, so scrolling stops once that last child
                // fits.
                if (lastPosition >= count && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
                    return false;
                }
            } else if (direction >= 0) {
                return false;
            } else {
                // Upward scrolling is blocked when the first item is visible and its top is not
                // above the list's top edge.
                if (firstVisiblePosition <= 0 && listView.getChildAt(0).getTop() >= 0) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void scrollBy(int deltaX, int deltaY) {
        ListViewScroller.scrollListBy(listView, deltaY);
    }
}
