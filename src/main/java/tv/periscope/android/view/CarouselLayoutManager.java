/*
 * Lays out items in one horizontal, non-reversed row. Callers can switch horizontal scrolling off
 * through setScrollEnabled, and vertical scrolling is always refused.
 */
package tv.periscope.android.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CarouselLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Starts true; while it is false, canScrollHorizontally returns false and the row ignores
     * horizontal drags and flings.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
