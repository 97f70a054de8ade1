// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): SnapHelper, which brings the item nearest the middle to the middle when a scroll settles.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Concrete here: it centres the child nearest the middle, whereas AndroidX's SnapHelper is
 * abstract and leaves the three public find/calculate methods to subclasses such as
 * LinearSnapHelper.
 */
public class SnapHelper extends RecyclerView.OnFlingListener {
    RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        private boolean mScrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Snaps once after each scroll that moved the items.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                mScrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) mScrolled = true;
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() != null) throw new IllegalStateException("An instance of OnFlingListener already set.");
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.setOnFlingListener(this);
        }
    }

    /**
     * Any fling snaps here, however slow, because the velocity is ignored, while AndroidX first
     * requires the fling to beat the minimum fling velocity.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager lm = mRecyclerView == null ? null : mRecyclerView.getLayoutManager();
        if (lm == null) return false;
        int target = findTargetSnapPosition(lm, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) return false;
        mRecyclerView.smoothScrollToPosition(target);
        return true;
    }

    void snapToTargetExistingView() {
        RecyclerView.LayoutManager lm = mRecyclerView == null ? null : mRecyclerView.getLayoutManager();
        if (lm == null) return;
        View snapView = findSnapView(lm);
        if (snapView == null) return;
        int[] d = calculateDistanceToFinalSnap(lm, snapView);
        if (d != null && (d[0] != 0 || d[1] != 0)) mRecyclerView.smoothScrollBy(d[0], d[1]);
    }

    private static int distanceToCenter(View target, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(target) + helper.getDecoratedMeasurement(target) / 2;
        return childCenter - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
    }

    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) out[0] = distanceToCenter(targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        if (layoutManager.canScrollVertically()) out[1] = distanceToCenter(targetView, OrientationHelper.createVerticalHelper(layoutManager));
        return out;
    }

    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = layoutManager.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(distanceToCenter(child, helper));
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snap = findSnapView(layoutManager);
        return snap == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snap);
    }
}
