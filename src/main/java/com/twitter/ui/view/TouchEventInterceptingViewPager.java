/*
 * A RtlViewPager whose touch handling an optional TouchInterceptor can veto. When one is set and
 * claims the event, both the intercept and touch callbacks return false instead of reaching the
 * pager.
 */
package com.twitter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.TouchInterceptor;

public class TouchEventInterceptingViewPager extends RtlViewPager {
    private TouchInterceptor touchInterceptor;

    public TouchEventInterceptingViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // The interceptor's onTouchEvent is consulted here and its onInterceptTouchEvent in
        // onTouchEvent below; with none set, the pager behaves as usual.
        if (touchInterceptor != null && touchInterceptor.onTouchEvent(this, event)) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (touchInterceptor != null && touchInterceptor.onInterceptTouchEvent(this, event)) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setTouchInterceptor(TouchInterceptor touchInterceptor) {
        this.touchInterceptor = touchInterceptor;
    }
}
