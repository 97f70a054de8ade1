/*
 * A ViewPager for carousels that can turn swiping off, chooses its height by one of two
 * MeasureStrategy values, and coordinates touch interception with its parent through a
 * ParentInterceptHandler. onMeasure measures twice: first with the incoming specs, then with a
 * height spec taken from either the current page view, found by its carouselItem tag, or the
 * tallest attached child. It keeps its own copies of page-change listeners so setCurrentItem can
 * notify them when the selected page does not change.
 */
package com.twitter.ui.view.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.MeasureStrategy;
import unnamed.Mapper;
import unnamed.ParentInterceptHandler;

public class CarouselViewPager extends ViewPager {
    /**
     * Mirrors listeners passed to c and J, and is read only by setCurrentItem.
     */
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<OnPageChangeListener>();
    private final ParentInterceptHandler touchHandler;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean swipeEnabled = true;
    /**
     * The default strategy sizes the pager to the tallest attached child.
     */
    private MeasureStrategy measureStrategy = MeasureStrategy.MAX_ATTACHED_CHILD_HEIGHT;
    /**
     * Floor for the tallest-child height.
     */
    private int minHeight;

    public CarouselViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, ParentInterceptHandler.FACTORY);
    }

    public CarouselViewPager(Context context, AttributeSet attrs,
                             Mapper<View, ParentInterceptHandler> touchHandlerProvider) {
        super(context, attrs);
        // The handler is built once from this view by the given mapper; the two-argument
        // constructor uses the shared factory.
        touchHandler = touchHandlerProvider.apply(this);
    }

    private View findItemView(int itemPosition) {
        // Each page view must be tagged carouselItem- plus its position; returns null if no such
        // view is attached.
        return findViewWithTag("carouselItem-" + itemPosition);
    }

    private boolean isTouchInLeftEdge(MotionEvent ev) {
        return ev.getX() < getPaddingLeft();
    }

    private Size measureWithCurrentItem(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // An EXACTLY height from the parent passes through unchanged. Otherwise the current page
        // is measured at the given width with unbounded height, and its height becomes an exact
        // spec.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // measure to the height of the current page's view
            View pagerChild = findItemView(getCurrentItem());
            if (pagerChild == null) {
                // just use existing spec if there is no current page view
                return new Size(widthMeasureSpec, heightMeasureSpec);
            }

            pagerChild.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(pagerChild.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }

        return new Size(widthMeasureSpec, heightMeasureSpec);
    }

    private Size measureByChildren(int widthMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        PagerAdapter adapter = getAdapter();
        // if there are adapters and at least one page...
        if (adapter != null && adapter.getCount() > 0 && widthSize > 0) {
            // Child width is the pager width times the first page's width fraction, minus left
            // padding, clamped at 0. For example, 1000 px, fraction 0.8 and 40 px padding gives
            // 760 px for every child.
            widthSize = Math.max(((int) (widthSize * adapter.getPageWidth(0))) - getPaddingLeft(), 0);
        }

        int activeChildCount = getChildCount();
        int heightSize = minHeight;
        // With no children attached the height is just minHeight; the width spec is returned
        // unchanged.
        for (int i = 0; i < activeChildCount; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightSize = Math.max(heightSize, child.getMeasuredHeight());
        }

        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        return new Size(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Remove a callback that was notified whenever the page changes.
     *
     * @param listener Listener to remove.
     */
    @Override
    public void J(OnPageChangeListener listener) {
        super.J(listener);
        pageChangeListeners.remove(listener);
    }

    /**
     * Add a callback to be notified whenever the page changes.
     *
     * @param listener Listener to call when the page changes.
     */
    @Override
    public void c(OnPageChangeListener listener) {
        super.c(listener);
        pageChangeListeners.add(listener);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Scrollability comes from the switch alone, in both directions, whatever the page
        // position.
        return swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }

        // On the first page, a touch inside the left padding is not passed to the handler; every
        // other touch updates the parent's interception before the pager decides.
        if (getCurrentItem() > 0 || !isTouchInLeftEdge(event)) {
            touchHandler.updateParentIntercept(event);
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The second super call below sets the final measured size from the chosen specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Size size;
        switch (measureStrategy) {
            case CURRENT_ITEM_HEIGHT:
                size = measureWithCurrentItem(widthMeasureSpec, heightMeasureSpec);
                break;
            case MAX_ATTACHED_CHILD_HEIGHT:
            default:
                size = measureByChildren(widthMeasureSpec);
                break;
        }

        super.onMeasure(size.getWidth(), size.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With swiping off, every touch is reported as not handled.
        return swipeEnabled && super.onTouchEvent(event);
    }

    /**
     * Set the currently selected page. Listeners are also notified when the page is unchanged.
     *
     * @param item Item index to select
     */
    @Override
    public void setCurrentItem(int item) {
        int currentItem = getCurrentItem();
        super.setCurrentItem(item);
        // Only when the index is unchanged is e called with the item on the single listener and on
        // each listed listener; real changes are left to the superclass.
        if (currentItem == item) {
            if (pageChangeListener != null) {
                pageChangeListener.e(item);
            }

            for (OnPageChangeListener listener : pageChangeListeners) {
                listener.e(item);
            }
        }
    }

    public void setMeasureStrategy(MeasureStrategy newMeasureStrategy) {
        measureStrategy = newMeasureStrategy;
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        this.minHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    /**
     * Set a {@link OnPageChangeListener} that receives page change notifications.
     *
     * @param listener Listener to set
     * @deprecated Use {@link #c(OnPageChangeListener)} instead.
     */
    @Override
    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
        // Stored separately so setCurrentItem can also notify it when the page is unchanged.
        pageChangeListener = listener;
    }

    public void setSwipeEnabled(boolean enabled) {
        // Read by canScrollHorizontally and both touch methods; no layout or redraw is requested.
        swipeEnabled = enabled;
    }
}
