/*
 * A RecyclerView that passes intercept-stage touches to a ParentInterceptHandler, built in the
 * constructor, only when they land right of the left padding. RecyclerView then decides
 * interception as usual.
 */
package com.twitter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ParentInterceptHandler;

public class TimelineRecyclerView extends RecyclerView {
    private ParentInterceptHandler touchHandler;

    public TimelineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchHandler();
    }

    private void setupTouchHandler() {
        touchHandler = ParentInterceptHandler.FACTORY.apply(this);
    }

    protected boolean isTouchInContent(MotionEvent ev) {
        // Touches at or left of the left padding edge count as outside content.
        return ev.getX() > getPaddingLeft();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isTouchInContent(event)) {
            touchHandler.updateParentIntercept(event);
        }
        return super.onInterceptTouchEvent(event);
    }
}
