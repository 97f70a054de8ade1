/*
 * A ViewPager that ignores user touches and, at construction, swaps in its own Scroller through
 * reflection so each page change animates over a fixed 500 ms.
 */
package tv.periscope.android.ui.broadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class MenuViewPager extends ViewPager {

    public MenuViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller(context);
    }

    // Replaces the pager's private scroller so every page change takes 500 ms.
    private void installScroller(Context context) {
        try {
            // The private field is looked up by this exact name. If it is absent or the set fails,
            // the empty catch leaves the stock scroller in place and page changes keep their
            // default timing.
            Field scrollerField = ViewPager.class.getDeclaredField("o0");
            scrollerField.setAccessible(true);

            Scroller scroller = new Scroller(context) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    // Both startScroll overloads force 500 ms, so any duration the pager requests
                    // is ignored.
                    super.startScroll(startX, startY, dx, dy, 500);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 500);
                }
            };

            scrollerField.set(this, scroller);
        } catch (Exception e) {
        }
    }

    /**
     * Both touch hooks return false, so swipes never move pages and only calls from code change
     * the page.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return false;
    }
}
