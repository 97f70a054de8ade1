/*
 * Abstraction over a scrollable list view. It covers item, child, header and footer counts,
 * visible and selected positions, item ids, child and item views, selection and scrolling calls,
 * attaching and detaching views, and registering pre-draw and scroll listeners. The nested types
 * are the ScrollState values, a ReadyCallback and the ScrollListener callbacks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Controller for a scrollable list view.
 */
public interface ListViewController
{
    /**
     * Scrolling progress indicators.
     */
    enum ScrollState
    {
        INITIATED,
        SCROLLING,
        IDLE
    }

    /**
     * Callback invoked when ready.
     */
    interface ReadyCallback
    {
        void onReady();
    }

    void addPreDrawListener(ViewTreeObserver.OnPreDrawListener onPreDrawListener);

    int getItemCount();

    View getChildAt(int index);

    int getChildCount2();

    int getSelectedPosition();

    int getTopPosition();

    int getBottomPosition();

    View getSelectedView();

    int getPositionForId(long itemId);

    void smoothScrollTo(int listPosition, int timeMillis, boolean topOffset);

    void scrollBy(int x, int y);

    void setSelection(int selectedPos);

    int getFirstVisiblePosition();

    void clearState();

    void attachView(View header);

    int getLastVisiblePosition();

    int getHeaderCount();

    void detachView(View view);

    long getItemId(int position);

    int getCount();

    int getFooterCount();

    boolean isScrolling();

    void removePreDrawListener(ViewTreeObserver.OnPreDrawListener preDrawListener);

    void addListener(ScrollListener scrollViewListener);

    ScrollPosition getPosition();

    View getItemView(int index);

    boolean isEmpty();

    void removeListener(ScrollListener scrollViewListener);

    ViewGroup getView();

    /**
     * Listener for scroll changes.
     */
    interface ScrollListener
    {
        /**
         * Takes the state as a plain int, not a ScrollState constant; no mapping between the two
         * is declared here.
         */
        void onScrollStateChanged(int scrollState);

        /**
         * Apart from onScrollStateChanged, every callback receives the reporting controller, so
         * one listener instance can tell several controllers apart.
         */
        void onPositionChanged(ListViewController listViewController);

        void onViewDetached(ListViewController listViewController);

        void onItemSelected(ListViewController listViewController, int position);

        void onScrollEnded(ListViewController listViewController);

        void onLayoutComplete(ListViewController listViewController);

        void onScrolled(ListViewController view, int visibleItemCount, int visibleItems, int totalItems, boolean hasWeather);

        void onDataChanged(ListViewController listViewController);
    }
}
