/*
 * Relative layout that adds the highlighted drawable state while its flag is set, so state-aware
 * backgrounds can restyle. setHighlighted refreshes drawable state only when the flag actually
 * changes.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.Highlightable;

public class HighlightedRelativeLayout extends RelativeLayout implements Highlightable {
    private boolean highlighted;

    public HighlightedRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] childDrawableState = Highlightable.HIGHLIGHTED_STATE;
        // Space for the highlighted states is reserved so that merging them never overflows the
        // array returned by super.
        int[] drawableState = super.onCreateDrawableState(extraSpace + childDrawableState.length);
        if (this.highlighted) {
            mergeDrawableStates(drawableState, childDrawableState);
        }
        return drawableState;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        if (highlighted != this.highlighted) {
            this.highlighted = highlighted;
            refreshDrawableState();
            invalidate();
        }
    }
}
