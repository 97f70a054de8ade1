// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): OrientationHelper, a layout manager's sizes along one axis.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    protected final RecyclerView.LayoutManager mLayoutManager;

    private OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getEnd();

    public int getTotalSpace() {
        return getEndAfterPadding() - getStartAfterPadding();
    }

    public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        return orientation == HORIZONTAL ? createHorizontalHelper(layoutManager) : createVerticalHelper(layoutManager);
    }

    public static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager lm) {
        return new OrientationHelper(lm) {
            public int getDecoratedStart(View v) {
                return lm.getDecoratedLeft(v) - ((RecyclerView.LayoutParams) v.getLayoutParams()).leftMargin;
            }

            public int getDecoratedEnd(View v) {
                return lm.getDecoratedRight(v) + ((RecyclerView.LayoutParams) v.getLayoutParams()).rightMargin;
            }

            public int getDecoratedMeasurement(View v) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
                return lm.getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
            }

            public int getStartAfterPadding() {
                return lm.getPaddingLeft();
            }

            public int getEndAfterPadding() {
                return lm.getWidth() - lm.getPaddingRight();
            }

            public int getEnd() {
                return lm.getWidth();
            }
        };
    }

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager lm) {
        return new OrientationHelper(lm) {
            public int getDecoratedStart(View v) {
                return lm.getDecoratedTop(v) - ((RecyclerView.LayoutParams) v.getLayoutParams()).topMargin;
            }

            public int getDecoratedEnd(View v) {
                return lm.getDecoratedBottom(v) + ((RecyclerView.LayoutParams) v.getLayoutParams()).bottomMargin;
            }

            public int getDecoratedMeasurement(View v) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
                return lm.getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
            }

            public int getStartAfterPadding() {
                return lm.getPaddingTop();
            }

            public int getEndAfterPadding() {
                return lm.getHeight() - lm.getPaddingBottom();
            }

            public int getEnd() {
                return lm.getHeight();
            }
        };
    }
}
