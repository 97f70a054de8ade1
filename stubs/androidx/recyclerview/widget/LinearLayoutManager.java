// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): LinearLayoutManager, a list that lays out the items that fit from an anchor item and scrolls by moving that anchor.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.Extent {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    private static final int UNBOUNDED = Integer.MAX_VALUE / 2;

    int mOrientation;
    boolean mReverseLayout;
    boolean mStackFromEnd;
    // The first line laid out, and where its start edge is from the start of the room (0 or less).
    int mAnchorPosition = 0;
    int mAnchorOffset = 0;
    boolean mAnchored;
    int mPendingPosition = RecyclerView.NO_POSITION;
    int mPendingOffset = 0;
    int mPendingSnap = 0;
    private SparseIntArray mLineSizes = new SparseIntArray();
    private RecyclerView.Recycler mPassRecycler;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) throw new IllegalArgumentException("invalid orientation:" + orientation);
        mOrientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    // ---- lines: one item a line here; a grid puts several on one ----
    int lineEnd(int first, int itemCount) {
        return first + 1;
    }

    int lineStart(int position) {
        return position;
    }

    /** Measures the line's items; gives its size along the scroll axis. */
    int measureLine(RecyclerView.Recycler recycler, int first, int end, View[] out) {
        int size = 0;
        for (int p = first; p < end; p++) {
            View child = recycler.getViewForPosition(p);
            measureChild(child, p - first, end - first);
            out[p - first] = child;
            size = Math.max(size, mOrientation == VERTICAL ? getDecoratedMeasuredHeight(child) : getDecoratedMeasuredWidth(child));
        }
        return size;
    }

    void measureChild(View child, int index, int count) {
        measureChildWithMargins(child, 0, 0);
    }

    /** Where the line's child sits across the scroll axis. */
    int crossStart(View child, int index) {
        return mOrientation == VERTICAL ? getPaddingLeft() : getPaddingTop();
    }

    private int space() {
        if (mOrientation == VERTICAL) {
            return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? UNBOUNDED : getHeight() - getPaddingTop() - getPaddingBottom();
        }
        return getWidthMode() == View.MeasureSpec.UNSPECIFIED ? UNBOUNDED : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int lineSize(RecyclerView.Recycler recycler, int first, int itemCount) {
        int known = mLineSizes.get(first, -1);
        if (known >= 0) return known;
        int end = Math.min(lineEnd(first, itemCount), itemCount);
        View[] views = new View[end - first];
        int size = measureLine(recycler, first, end, views);
        for (View v : views) {
            RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(v);
            if (holder != null) recycler.mAttachedScrap.put(holder.mPosition, holder);
        }
        mLineSizes.put(first, size);
        return size;
    }

    private int previousLine(int first) {
        return lineStart(first - 1);
    }

    /** Moves the anchor so the lines fill the room; gives how many pixels a requested move was cut short. */
    private int normalize(RecyclerView.Recycler recycler, int n, int space) {
        int adjust = 0;
        mAnchorPosition = lineStart(Math.max(0, Math.min(mAnchorPosition, n - 1)));
        for (int round = 0; round < 2; round++) {
            while (mAnchorOffset > 0) {
                if (mAnchorPosition == 0) {
                    adjust -= mAnchorOffset;
                    mAnchorOffset = 0;
                    break;
                }
                mAnchorPosition = previousLine(mAnchorPosition);
                mAnchorOffset -= lineSize(recycler, mAnchorPosition, n);
            }
            while (true) {
                int end = lineEnd(mAnchorPosition, n);
                if (end >= n) break;
                int size = lineSize(recycler, mAnchorPosition, n);
                if (mAnchorOffset + size > 0) break;
                mAnchorOffset += size;
                mAnchorPosition = end;
            }
            if (space >= UNBOUNDED || round == 1) break;
            int reach = mAnchorOffset;
            for (int p = mAnchorPosition; p < n && reach < space; p = lineEnd(p, n)) reach += lineSize(recycler, p, n);
            if (reach >= space || (mAnchorPosition == 0 && mAnchorOffset == 0)) break;
            int gap = space - reach;
            adjust += gap;
            mAnchorOffset += gap;
        }
        return adjust;
    }

    /** Lays the lines out from the anchor; gives normalize's answer. */
    private int fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        mLineSizes = new SparseIntArray();
        detachAndScrapAttachedViews(recycler);
        int n = getItemCount();
        if (n == 0) {
            mAnchorPosition = 0;
            mAnchorOffset = 0;
            return 0;
        }
        int space = space();
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            mAnchorPosition = lineStart(Math.max(0, Math.min(mPendingPosition, n - 1)));
            mAnchorOffset = mPendingSnap > 0 && space < UNBOUNDED ? space - lineSize(recycler, mAnchorPosition, n) : mPendingOffset;
            mPendingPosition = RecyclerView.NO_POSITION;
            mAnchored = true;
        } else if (!mAnchored) {
            mAnchored = true;
            if (mStackFromEnd && space < UNBOUNDED) {
                mAnchorPosition = lineStart(n - 1);
                mAnchorOffset = space - lineSize(recycler, mAnchorPosition, n);
            }
        }
        int adjust = normalize(recycler, n, space);
        int v = mAnchorOffset;
        int p = mAnchorPosition;
        while (p < n && v < space) {
            int end = Math.min(lineEnd(p, n), n);
            View[] views = new View[end - p];
            int size = measureLine(recycler, p, end, views);
            for (int i = 0; i < views.length; i++) {
                addView(views[i]);
                place(views[i], i, v, space);
            }
            v += size;
            p = end;
        }
        if (mStackFromEnd && mAnchorPosition == 0 && mAnchorOffset == 0 && v < space && space < UNBOUNDED) {
            int shift = space - v;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int d = mReverseLayout ? -shift : shift;
                if (mOrientation == VERTICAL) child.offsetTopAndBottom(d);
                else child.offsetLeftAndRight(d);
            }
        }
        return adjust;
    }

    private void place(View child, int index, int v, int space) {
        int w = getDecoratedMeasuredWidth(child), h = getDecoratedMeasuredHeight(child);
        int cross = crossStart(child, index);
        if (mOrientation == VERTICAL) {
            int top = mReverseLayout ? getHeight() - getPaddingBottom() - v - h : getPaddingTop() + v;
            layoutDecoratedWithMargins(child, cross, top, cross + w, top + h);
        } else {
            int left = mReverseLayout ? getWidth() - getPaddingRight() - v - w : getPaddingLeft() + v;
            layoutDecoratedWithMargins(child, left, cross, left + w, cross + h);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) return 0;
        mAnchorOffset -= mReverseLayout ? -delta : delta;
        int adjust = fill(recycler, state);
        int consumed = (mReverseLayout ? -delta : delta) + adjust;
        return mReverseLayout ? -consumed : consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionInternal(position, 0);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingPosition = position;
        mPendingOffset = offset;
        mPendingSnap = -1;
        requestLayout();
    }

    @Override
    void scrollToPositionInternal(int position, int snap) {
        if (snap == 0) {
            View child = findViewByPosition(position);
            if (child != null && fullyVisible(child)) return;
            snap = position > findLastVisibleItemPosition() ? 1 : -1;
        }
        mPendingPosition = position;
        mPendingOffset = 0;
        mPendingSnap = snap;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** The way from the first child to the target. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) return null;
        int direction = (targetPosition < getPosition(getChildAt(0))) != mReverseLayout ? -1 : 1;
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    // ---- what is visible ----
    private int startEdge(View child) {
        if (mOrientation == VERTICAL) return mReverseLayout ? getHeight() - getPaddingBottom() - getDecoratedBottom(child) : getDecoratedTop(child) - getPaddingTop();
        return mReverseLayout ? getWidth() - getPaddingRight() - getDecoratedRight(child) : getDecoratedLeft(child) - getPaddingLeft();
    }

    private int endEdge(View child) {
        return startEdge(child) + (mOrientation == VERTICAL ? getDecoratedBottom(child) - getDecoratedTop(child) : getDecoratedRight(child) - getDecoratedLeft(child));
    }

    private boolean fullyVisible(View child) {
        return startEdge(child) >= 0 && endEdge(child) <= space();
    }

    private boolean partlyVisible(View child) {
        return endEdge(child) > 0 && startEdge(child) < space();
    }

    private int findVisible(boolean first, boolean completely) {
        int best = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (completely ? !fullyVisible(child) : !partlyVisible(child)) continue;
            int pos = getPosition(child);
            if (best == RecyclerView.NO_POSITION || (first ? pos < best : pos > best)) best = pos;
        }
        return best;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    @Override
    public boolean canScrollBack() {
        if (mAnchorPosition > 0 || mAnchorOffset < 0) return true;
        return false;
    }

    @Override
    public boolean canScrollForward() {
        int n = getItemCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == n - 1) return endEdge(child) > space();
        }
        return n > 0;
    }

    private int averageLine() {
        int count = getChildCount();
        if (count == 0) return 0;
        int total = 0;
        for (int i = 0; i < count; i++) total += endEdge(getChildAt(i)) - startEdge(getChildAt(i));
        return total / count;
    }

    @Override
    public int scrollOffset() {
        return mAnchorPosition * averageLine() - mAnchorOffset;
    }

    @Override
    public int scrollRange() {
        return getItemCount() * averageLine();
    }
}
