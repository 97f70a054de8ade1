// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): GridLayoutManager, rows of spanCount spans laid out like a list's lines.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        public int getSpanIndex(int position, int spanCount) {
            int index = 0;
            for (int i = 0; i < position; i++) {
                int size = Math.min(getSpanSize(i), spanCount);
                index += size;
                if (index == spanCount) index = 0;
                else if (index > spanCount) index = size;
            }
            int size = Math.min(getSpanSize(position), spanCount);
            return index + size > spanCount ? 0 : index;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getSpanIndex() {
            return mSpanIndex;
        }

        public int getSpanSize() {
            return mSpanSize;
        }
    }

    int mSpanCount;
    SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        mSpanCount = spanCount;
        requestLayout();
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // Null falls back to the default lookup; AndroidX stores null as given.
        mSpanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A span size above spanCount is clamped here, and one below 1 is raised to 1; AndroidX throws
     * IllegalArgumentException for an item needing more spans than the grid has.
     */
    private int spanSize(int position) {
        return Math.max(1, Math.min(mSpanSizeLookup.getSpanSize(position), mSpanCount));
    }

    @Override
    int lineStart(int position) {
        while (position > 0 && mSpanSizeLookup.getSpanIndex(position, mSpanCount) != 0) position--;
        return position;
    }

    @Override
    int lineEnd(int first, int itemCount) {
        int used = 0, p = first;
        while (p < itemCount && used + spanSize(p) <= mSpanCount) {
            used += spanSize(p);
            p++;
        }
        return Math.max(p, first + 1);
    }

    private int crossSpace() {
        return mOrientation == VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    void measureChild(View child, int index, int count) {
        int position = getPosition(child);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).mSpanIndex = mSpanSizeLookup.getSpanIndex(position, mSpanCount);
            ((LayoutParams) lp).mSpanSize = spanSize(position);
        }
        android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
        // Integer division drops the remainder: 100 px over 3 spans gives 33 px cells starting at
        // 0, 33 and 66, leaving 1 px unused; AndroidX spreads remainder pixels across the spans.
        int cell = crossSpace() * spanSize(position) / mSpanCount;
        if (mOrientation == VERTICAL) {
            int ws = View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - insets.left - insets.right - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
            int hs = getChildMeasureSpec(getHeight(), getHeightMode(), insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
            child.measure(ws, hs);
        } else {
            int hs = View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY);
            int ws = getChildMeasureSpec(getWidth(), getWidthMode(), insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width, true);
            child.measure(ws, hs);
        }
    }

    @Override
    int crossStart(View child, int index) {
        int spanIndex = mSpanSizeLookup.getSpanIndex(getPosition(child), mSpanCount);
        int offset = crossSpace() * spanIndex / mSpanCount;
        // Span 0 always sits at the left or top padding, also in right-to-left layouts, where
        // AndroidX places span 0 at the right.
        return (mOrientation == VERTICAL ? getPaddingLeft() : getPaddingTop()) + offset;
    }
}
