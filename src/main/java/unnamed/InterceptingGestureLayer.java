/*
 * Wraps the vertical swipe handler so that intercept and touch handling both return false without
 * running the parent logic while interceptEnabled is false; it starts out enabled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class InterceptingGestureLayer extends VerticalSwipeHandler {
    private boolean interceptEnabled = true;
    private ViewGroup lastGroup;
    private MotionEvent lastEvent;

    public InterceptingGestureLayer(Context context, Callback2 callback) {
        super(context, callback);
    }

    @Override
    public boolean onInterceptTouchEvent(final ViewGroup parent, final MotionEvent event) {
        return interceptEnabled && super.onInterceptTouchEvent(parent, event);
    }

    @Override
    public boolean onTouchEvent(final ViewGroup parent, final MotionEvent event) {
        lastGroup = parent;
        // MotionEvent.obtain makes a separate copy, because the framework may recycle the original
        // event once dispatch ends; this copy is what lastEvent keeps.
        lastEvent = MotionEvent.obtain(event);
        return interceptEnabled && super.onTouchEvent(parent, event);
    }
}
