/*
 * A LinearLayoutManager whose smoothScrollToPosition reuses one LinearSmoothScroller with a slower
 * speed. It reports scrollability in only the direction chosen by the vertical flag given at
 * construction.
 */
package com.twitter.onboarding.ocf.topicselector;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    private final LinearSmoothScroller smoothScroller;
    private final boolean vertical;

    public SmoothScrollLayoutManager(Context context, boolean vertical) {
        super(context, vertical ? VERTICAL : HORIZONTAL, false);
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel, four times the library default of 25 per inch.
                // At 480 dpi, 100/480 is about 0.21 ms per pixel, so a 1000 px scroll takes about
                // 208 ms.
                return 100.0f / displayMetrics.densityDpi;
            }
        };
        this.vertical = vertical;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        // The same scroller instance is retargeted and restarted on each call instead of creating
        // a new one.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Uses the stored flag rather than querying the layout orientation; the two agree because
        // the constructor sets both from the same argument.
        return !vertical;
    }

    @Override
    public boolean canScrollVertically() {
        return vertical;
    }
}
