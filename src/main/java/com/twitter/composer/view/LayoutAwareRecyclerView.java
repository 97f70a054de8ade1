package com.twitter.composer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/*
 * A RecyclerView that reports whether or not it's inside of a layout pass.
 */
public class LayoutAwareRecyclerView extends RecyclerView {

    private boolean inLayout;

    public LayoutAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return true if currently in onLayout() calculation
     */
    public boolean isInOnLayout() {
        return inLayout;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // True only while super.onLayout runs, so callers reached from inside the layout pass see
        // it set.
        inLayout = true;
        super.onLayout(changed, l, t, r, b);
        inLayout = false;
    }
}
