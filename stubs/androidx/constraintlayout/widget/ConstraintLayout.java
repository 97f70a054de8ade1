// Stand-in for AndroidX constraintlayout (androidx.constraintlayout:constraintlayout): ConstraintLayout, which places each child by its constraints to the parent and to other children (one or both sides, with bias, margins and match-constraint sizes); chains are laid out as plain two-sided constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;

        public int leftToLeft = UNSET, leftToRight = UNSET, rightToLeft = UNSET, rightToRight = UNSET;
        public int topToTop = UNSET, topToBottom = UNSET, bottomToTop = UNSET, bottomToBottom = UNSET;
        public int startToStart = UNSET, startToEnd = UNSET, endToStart = UNSET, endToEnd = UNSET;
        /**
         * This is read but never used in solving: the vertical axis goes only by top and bottom
         * constraints, while the real layout lines up baselines.
         */
        public int baselineToBaseline = UNSET;
        public float horizontalBias = 0.5f, verticalBias = 0.5f;
        /**
         * The ratio is kept but no size is derived from it, while the real layout sizes a
         * match-constraint side from it.
         */
        public String dimensionRatio;
        public int guideBegin = UNSET, guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int orientation = UNSET;
        public boolean constrainedWidth, constrainedHeight;

        // Resolved by the layout pass.
        int left, top, right, bottom;
        boolean resolvedX, resolvedY;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                setMarginStart(m.getMarginStart());
                setMarginEnd(m.getMarginEnd());
            }
            if (source instanceof LayoutParams) {
                copyConstraints((LayoutParams) source);
            }
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            // Only attributes written on the tag are read, so constraints given through a style
            // are not seen; the real params read styled attributes.
            super(c, attrs);
            if (attrs == null) return;
            leftToLeft = ref(attrs, "layout_constraintLeft_toLeftOf");
            leftToRight = ref(attrs, "layout_constraintLeft_toRightOf");
            rightToLeft = ref(attrs, "layout_constraintRight_toLeftOf");
            rightToRight = ref(attrs, "layout_constraintRight_toRightOf");
            topToTop = ref(attrs, "layout_constraintTop_toTopOf");
            topToBottom = ref(attrs, "layout_constraintTop_toBottomOf");
            bottomToTop = ref(attrs, "layout_constraintBottom_toTopOf");
            bottomToBottom = ref(attrs, "layout_constraintBottom_toBottomOf");
            startToStart = ref(attrs, "layout_constraintStart_toStartOf");
            startToEnd = ref(attrs, "layout_constraintStart_toEndOf");
            endToStart = ref(attrs, "layout_constraintEnd_toStartOf");
            endToEnd = ref(attrs, "layout_constraintEnd_toEndOf");
            baselineToBaseline = ref(attrs, "layout_constraintBaseline_toBaselineOf");
            horizontalBias = attrs.getAttributeFloatValue(APP, "layout_constraintHorizontal_bias", 0.5f);
            verticalBias = attrs.getAttributeFloatValue(APP, "layout_constraintVertical_bias", 0.5f);
            dimensionRatio = attrs.getAttributeValue(APP, "layout_constraintDimensionRatio");
            guideBegin = attrs.getAttributeValue(APP, "layout_constraintGuide_begin") == null ? UNSET : dimension(c, attrs, "layout_constraintGuide_begin");
            guideEnd = attrs.getAttributeValue(APP, "layout_constraintGuide_end") == null ? UNSET : dimension(c, attrs, "layout_constraintGuide_end");
            guidePercent = attrs.getAttributeFloatValue(APP, "layout_constraintGuide_percent", UNSET);
            orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", UNSET);
            constrainedWidth = attrs.getAttributeBooleanValue(APP, "layout_constrainedWidth", false);
            constrainedHeight = attrs.getAttributeBooleanValue(APP, "layout_constrainedHeight", false);
        }

        private static int ref(AttributeSet attrs, String name) {
            String raw = attrs.getAttributeValue(APP, name);
            if (raw == null) return UNSET;
            if ("parent".equals(raw)) return PARENT_ID;
            int id = attrs.getAttributeResourceValue(APP, name, UNSET);
            if (id != UNSET) return id;
            return attrs.getAttributeIntValue(APP, name, UNSET);
        }

        private static int dimension(Context c, AttributeSet attrs, String name) {
            String raw = attrs.getAttributeValue(APP, name);
            int resId = attrs.getAttributeResourceValue(APP, name, 0);
            if (resId != 0) return c.getResources().getDimensionPixelSize(resId);
            try {
                // Any unit suffix is dropped and the number is taken as dp, so "16px" and "16sp"
                // both give 16 dp, which is 32 px at density 2; the real params convert each unit
                // as written.
                return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
                        Float.parseFloat(raw.replaceAll("[a-z]+$", "")), c.getResources().getDisplayMetrics());
            } catch (NumberFormatException e) {
                return UNSET;
            }
        }

        void copyConstraints(LayoutParams o) {
            leftToLeft = o.leftToLeft;
            leftToRight = o.leftToRight;
            rightToLeft = o.rightToLeft;
            rightToRight = o.rightToRight;
            topToTop = o.topToTop;
            topToBottom = o.topToBottom;
            bottomToTop = o.bottomToTop;
            bottomToBottom = o.bottomToBottom;
            startToStart = o.startToStart;
            startToEnd = o.startToEnd;
            endToStart = o.endToStart;
            endToEnd = o.endToEnd;
            baselineToBaseline = o.baselineToBaseline;
            horizontalBias = o.horizontalBias;
            verticalBias = o.verticalBias;
            dimensionRatio = o.dimensionRatio;
            guideBegin = o.guideBegin;
            guideEnd = o.guideEnd;
            guidePercent = o.guidePercent;
            orientation = o.orientation;
            constrainedWidth = o.constrainedWidth;
            constrainedHeight = o.constrainedHeight;
        }
    }

    static final String APP = "http://schemas.android.com/apk/res-auto";

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- solving ----
    private boolean rtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The side of the parent or of a laid-out sibling that a constraint names: side 0 left/top, 1 right/bottom. */
    private Integer anchor(int id, int side, boolean horizontal, int width, int height, SparseArray<View> byId) {
        if (id == LayoutParams.PARENT_ID) {
            if (horizontal) return side == 0 ? getPaddingLeft() : width - getPaddingRight();
            return side == 0 ? getPaddingTop() : height - getPaddingBottom();
        }
        View target = byId.get(id);
        if (target == null) return null;
        LayoutParams lp = (LayoutParams) target.getLayoutParams();
        if (horizontal ? !lp.resolvedX : !lp.resolvedY) return null;
        if (horizontal) return side == 0 ? lp.left : lp.right;
        return side == 0 ? lp.top : lp.bottom;
    }

    private static final class Ref {
        final int id, side;

        Ref(int id, int side) {
            this.id = id;
            this.side = side;
        }
    }

    private Ref startRef(LayoutParams lp) {
        boolean rtl = rtl();
        if (lp.leftToLeft != LayoutParams.UNSET) return new Ref(lp.leftToLeft, 0);
        if (lp.leftToRight != LayoutParams.UNSET) return new Ref(lp.leftToRight, 1);
        int ss = lp.startToStart, se = lp.startToEnd;
        int es = lp.endToStart, ee = lp.endToEnd;
        if (!rtl) {
            if (ss != LayoutParams.UNSET) return new Ref(ss, 0);
            if (se != LayoutParams.UNSET) return new Ref(se, 1);
        } else {
            if (ee != LayoutParams.UNSET) return new Ref(ee, 0);
            if (es != LayoutParams.UNSET) return new Ref(es, 1);
        }
        return null;
    }

    private Ref endRef(LayoutParams lp) {
        boolean rtl = rtl();
        if (lp.rightToRight != LayoutParams.UNSET) return new Ref(lp.rightToRight, 1);
        if (lp.rightToLeft != LayoutParams.UNSET) return new Ref(lp.rightToLeft, 0);
        int ss = lp.startToStart, se = lp.startToEnd;
        int es = lp.endToStart, ee = lp.endToEnd;
        if (!rtl) {
            if (ee != LayoutParams.UNSET) return new Ref(ee, 1);
            if (es != LayoutParams.UNSET) return new Ref(es, 0);
        } else {
            if (ss != LayoutParams.UNSET) return new Ref(ss, 1);
            if (se != LayoutParams.UNSET) return new Ref(se, 0);
        }
        return null;
    }

    private Ref topRef(LayoutParams lp) {
        int tt = lp.topToTop;
        if (tt != LayoutParams.UNSET) return new Ref(tt, 0);
        if (lp.topToBottom != LayoutParams.UNSET) return new Ref(lp.topToBottom, 1);
        return null;
    }

    private Ref bottomRef(LayoutParams lp) {
        if (lp.bottomToBottom != LayoutParams.UNSET) return new Ref(lp.bottomToBottom, 1);
        if (lp.bottomToTop != LayoutParams.UNSET) return new Ref(lp.bottomToTop, 0);
        return null;
    }

    /** Places every child for a layout of this size; gives the extent of the children (right, bottom). */
    private int[] solve(int width, int height) {
        SparseArray<View> byId = new SparseArray<>();
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getId() != View.NO_ID) byId.put(child.getId(), child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.resolvedX = lp.resolvedY = false;
        }
        int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerH = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        boolean progress = true;
        while (progress) {
            progress = false;
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (child instanceof Guideline) {
                    if (!lp.resolvedX) {
                        placeGuideline(lp, width, height);
                        progress = true;
                    }
                    continue;
                }
                if (!lp.resolvedX) progress |= resolveAxis(child, lp, true, width, height, innerW, byId);
                if (!lp.resolvedY) progress |= resolveAxis(child, lp, false, width, height, innerH, byId);
            }
        }
        int maxRight = 0, maxBottom = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A constraint that never resolves (a cycle, a missing view) leaves the child at the start.
            if (!lp.resolvedX) place(child, lp, true, getPaddingLeft() + lp.leftMargin, null);
            if (!lp.resolvedY) place(child, lp, false, getPaddingTop() + lp.topMargin, null);
            if (child.getVisibility() == GONE) continue;
            maxRight = Math.max(maxRight, lp.right + lp.rightMargin);
            maxBottom = Math.max(maxBottom, lp.bottom + lp.bottomMargin);
        }
        return new int[]{maxRight, maxBottom};
    }

    private void placeGuideline(LayoutParams lp, int width, int height) {
        boolean vertical = lp.orientation == 1;
        int size = vertical ? width : height;
        int pos = lp.guideBegin != LayoutParams.UNSET ? lp.guideBegin
                : lp.guideEnd != LayoutParams.UNSET ? size - lp.guideEnd
                : lp.guidePercent != LayoutParams.UNSET ? (int) (size * lp.guidePercent) : 0;
        if (vertical) {
            lp.left = lp.right = pos;
            lp.top = 0;
            lp.bottom = height;
        } else {
            lp.top = lp.bottom = pos;
            lp.left = 0;
            lp.right = width;
        }
        lp.resolvedX = lp.resolvedY = true;
    }

    private boolean resolveAxis(View child, LayoutParams lp, boolean horizontal, int width, int height, int inner, SparseArray<View> byId) {
        Ref a = horizontal ? startRef(lp) : topRef(lp);
        Ref b = horizontal ? endRef(lp) : bottomRef(lp);
        Integer pa = a == null ? null : anchor(a.id, a.side, horizontal, width, height, byId);
        Integer pb = b == null ? null : anchor(b.id, b.side, horizontal, width, height, byId);
        if ((a != null && pa == null) || (b != null && pb == null)) return false;
        boolean gone = child.getVisibility() == GONE;
        int m1 = gone ? 0 : (horizontal ? lp.leftMargin : lp.topMargin);
        int m2 = gone ? 0 : (horizontal ? lp.rightMargin : lp.bottomMargin);
        int dim = horizontal ? lp.width : lp.height;
        int size;
        if (gone) {
            size = 0;
        } else if (dim == LayoutParams.MATCH_CONSTRAINT && pa != null && pb != null) {
            size = Math.max(0, pb - pa - m1 - m2);
        } else if (dim == LayoutParams.MATCH_PARENT || dim == LayoutParams.MATCH_CONSTRAINT) {
            size = Math.max(0, inner - m1 - m2);
        } else {
            size = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
            if (pa != null && pb != null && (horizontal ? lp.constrainedWidth : lp.constrainedHeight)) size = Math.min(size, Math.max(0, pb - pa - m1 - m2));
        }
        int start;
        if (pa != null && pb != null) {
            float bias = horizontal ? (rtl() ? 1 - lp.horizontalBias : lp.horizontalBias) : lp.verticalBias;
            start = pa + m1 + (int) ((pb - pa - m1 - m2 - size) * bias);
        } else if (pa != null) {
            start = pa + m1;
        } else if (pb != null) {
            start = pb - m2 - size;
        } else {
            start = (horizontal ? getPaddingLeft() : getPaddingTop()) + m1;
        }
        place(child, lp, horizontal, start, size);
        return true;
    }

    private void place(View child, LayoutParams lp, boolean horizontal, int start, Integer size) {
        if (horizontal) {
            int w = size != null ? size : child.getMeasuredWidth();
            lp.left = start;
            lp.right = start + w;
            lp.resolvedX = true;
        } else {
            int h = size != null ? size : child.getMeasuredHeight();
            lp.top = start;
            lp.bottom = start + h;
            lp.resolvedY = true;
        }
    }

    private static int childSpec(int parentSpec, int padding, int dim) {
        if (dim > 0) return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        int size = Math.max(0, MeasureSpec.getSize(parentSpec) - padding);
        int mode = MeasureSpec.getMode(parentSpec);
        if (dim == LayoutParams.MATCH_PARENT && mode == MeasureSpec.EXACTLY) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        return mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(childSpec(widthMeasureSpec, padH + lp.leftMargin + lp.rightMargin, lp.width),
                    childSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
        }
        int wMode = MeasureSpec.getMode(widthMeasureSpec), hMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = wMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        int height = hMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(heightMeasureSpec);
        int[] extent = solve(width, height);
        if (wMode != MeasureSpec.EXACTLY) width = Math.min(wMode == MeasureSpec.AT_MOST ? width : Integer.MAX_VALUE, extent[0] + getPaddingRight());
        if (hMode != MeasureSpec.EXACTLY) height = Math.min(hMode == MeasureSpec.AT_MOST ? height : Integer.MAX_VALUE, extent[1] + getPaddingBottom());
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(width, height);
        solve(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = lp.right - lp.left, h = lp.bottom - lp.top;
            if (w != child.getMeasuredWidth() || h != child.getMeasuredHeight()) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.right, lp.bottom);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
