// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): LinearSmoothScroller, which does its work: it brings its target to the side its snap preference names.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    private final DisplayMetrics mDisplayMetrics;

    public LinearSmoothScroller(Context context) {
        mDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    /** Which way the target lies, from the layout manager. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        RecyclerView.LayoutManager lm = getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).computeScrollVectorForPosition(targetPosition) : null;
    }

    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    protected int calculateTimeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * calculateSpeedPerPixel(mDisplayMetrics));
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            default:
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) return dtStart;
                int dtEnd = boxEnd - viewEnd;
                return dtEnd < 0 ? dtEnd : 0;
        }
    }

    public int calculateDxToMakeVisible(android.view.View view, int snapPreference) {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm == null || !lm.canScrollHorizontally()) return 0;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return calculateDtToFit(lm.getDecoratedLeft(view) - lp.leftMargin, lm.getDecoratedRight(view) + lp.rightMargin,
                lm.getPaddingLeft(), lm.getWidth() - lm.getPaddingRight(), snapPreference);
    }

    public int calculateDyToMakeVisible(android.view.View view, int snapPreference) {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm == null || !lm.canScrollVertically()) return 0;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return calculateDtToFit(lm.getDecoratedTop(view) - lp.topMargin, lm.getDecoratedBottom(view) + lp.bottomMargin,
                lm.getPaddingTop(), lm.getHeight() - lm.getPaddingBottom(), snapPreference);
    }

    protected int calculateTimeForDeceleration(int dx) {
        return (int) Math.ceil(calculateTimeForScrolling(dx) / .3356);
    }

    @Override
    int snapOffset() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        return lm != null && lm.canScrollHorizontally() ? getHorizontalSnapPreference() : getVerticalSnapPreference();
    }
}
