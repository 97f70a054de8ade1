// Stand-in for AndroidX constraintlayout (androidx.constraintlayout:constraintlayout): ConstraintSet, a copy of a ConstraintLayout's constraints that can be changed and applied back.
package androidx.constraintlayout.widget;

import android.util.SparseArray;
import android.view.View;

public class ConstraintSet {
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int MATCH_CONSTRAINT = 0;
    public static final int WRAP_CONTENT = -2;
    public static final int LEFT = 1, RIGHT = 2, TOP = 3, BOTTOM = 4, BASELINE = 5, START = 6, END = 7;

    private final SparseArray<ConstraintLayout.LayoutParams> mConstraints = new SparseArray<>();
    private final SparseArray<Integer> mVisibility = new SparseArray<>();

    public void clone(ConstraintLayout layout) {
        mConstraints.clear();
        mVisibility.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            ConstraintLayout.LayoutParams copy = new ConstraintLayout.LayoutParams(child.getLayoutParams());
            mConstraints.put(child.getId(), copy);
            mVisibility.put(child.getId(), child.getVisibility());
        }
    }

    public void clone(ConstraintSet set) {
        mConstraints.clear();
        mVisibility.clear();
        for (int i = 0; i < set.mConstraints.size(); i++) {
            ConstraintLayout.LayoutParams copy = new ConstraintLayout.LayoutParams(set.mConstraints.valueAt(i));
            mConstraints.put(set.mConstraints.keyAt(i), copy);
        }
        for (int i = 0; i < set.mVisibility.size(); i++) mVisibility.put(set.mVisibility.keyAt(i), set.mVisibility.valueAt(i));
    }

    private ConstraintLayout.LayoutParams get(int viewId) {
        ConstraintLayout.LayoutParams lp = mConstraints.get(viewId);
        if (lp == null) {
            lp = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            mConstraints.put(viewId, lp);
        }
        return lp;
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        connect(startID, startSide, endID, endSide, -1);
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        ConstraintLayout.LayoutParams lp = get(startID);
        switch (startSide) {
            case LEFT:
                clearSide(lp, LEFT);
                // Any end side other than LEFT is taken as RIGHT here, and likewise for the other
                // sides; the library throws IllegalArgumentException for an end side that cannot
                // pair with the start side.
                if (endSide == LEFT) lp.leftToLeft = endID;
                else lp.leftToRight = endID;
                if (margin >= 0) lp.leftMargin = margin;
                break;
            case RIGHT:
                clearSide(lp, RIGHT);
                if (endSide == RIGHT) lp.rightToRight = endID;
                else lp.rightToLeft = endID;
                if (margin >= 0) lp.rightMargin = margin;
                break;
            case TOP:
                clearSide(lp, TOP);
                if (endSide == TOP) lp.topToTop = endID;
                else lp.topToBottom = endID;
                if (margin >= 0) lp.topMargin = margin;
                break;
            case BOTTOM:
                clearSide(lp, BOTTOM);
                if (endSide == BOTTOM) lp.bottomToBottom = endID;
                else lp.bottomToTop = endID;
                if (margin >= 0) lp.bottomMargin = margin;
                break;
            case BASELINE:
                lp.baselineToBaseline = endID;
                break;
            case START:
                clearSide(lp, START);
                if (endSide == START) lp.startToStart = endID;
                else lp.startToEnd = endID;
                if (margin >= 0) lp.setMarginStart(margin);
                break;
            case END:
                clearSide(lp, END);
                if (endSide == END) lp.endToEnd = endID;
                else lp.endToStart = endID;
                if (margin >= 0) lp.setMarginEnd(margin);
                break;
            default:
                throw new IllegalArgumentException("unknown side " + startSide);
        }
    }

    private static void clearSide(ConstraintLayout.LayoutParams lp, int side) {
        switch (side) {
            case LEFT:
                lp.leftToLeft = lp.leftToRight = UNSET;
                break;
            case RIGHT:
                lp.rightToRight = lp.rightToLeft = UNSET;
                break;
            case TOP:
                lp.topToTop = lp.topToBottom = UNSET;
                break;
            case BOTTOM:
                lp.bottomToBottom = lp.bottomToTop = UNSET;
                break;
            case BASELINE:
                lp.baselineToBaseline = UNSET;
                break;
            case START:
                lp.startToStart = lp.startToEnd = UNSET;
                break;
            case END:
                lp.endToEnd = lp.endToStart = UNSET;
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the side's margins and ignores an unknown anchor, while the library also unsets the
     * cleared side's margins and throws for an unknown anchor.
     */
    public void clear(int viewId, int anchor) {
        ConstraintLayout.LayoutParams lp = mConstraints.get(viewId);
        if (lp != null) clearSide(lp, anchor);
    }

    public void setVisibility(int viewId, int visibility) {
        mVisibility.put(viewId, visibility);
    }

    public void constrainWidth(int viewId, int width) {
        get(viewId).width = width;
    }

    public void constrainHeight(int viewId, int height) {
        get(viewId).height = height;
    }

    public void setHorizontalBias(int viewId, float bias) {
        get(viewId).horizontalBias = bias;
    }

    public void setVerticalBias(int viewId, float bias) {
        get(viewId).verticalBias = bias;
    }

    /**
     * Copies only constraints, size, margins and visibility; the library's applyTo also sets the
     * alpha, rotation, scale, translation and elevation that a ConstraintSet holds.
     */
    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams set = mConstraints.get(child.getId());
            if (set == null) continue;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            lp.copyConstraints(set);
            lp.width = set.width;
            lp.height = set.height;
            lp.setMargins(set.leftMargin, set.topMargin, set.rightMargin, set.bottomMargin);
            lp.setMarginStart(set.getMarginStart());
            lp.setMarginEnd(set.getMarginEnd());
            child.setLayoutParams(lp);
            Integer visibility = mVisibility.get(child.getId());
            if (visibility != null) child.setVisibility(visibility);
        }
        layout.requestLayout();
    }
}
