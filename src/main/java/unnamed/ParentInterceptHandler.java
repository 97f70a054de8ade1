/*
 * Tracks a view's last touch position and, on each event, tells the view's parent whether to stop
 * intercepting, so the view keeps down events and mostly horizontal moves while other moves can go
 * to the parent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Asks the parent view not to intercept touches on a down event or while a move is mostly horizontal.
 */
public class ParentInterceptHandler {

    public static final Mapper2<View, ParentInterceptHandler> FACTORY = ParentInterceptHandler::new;
    private final View view;
    private float lastX;
    private float lastY;

    public ParentInterceptHandler(View view) {
        this.view = view;
    }

    public void updateParentIntercept(MotionEvent ev) {
        final int action = ev.getAction();
        // A move counts when twice its horizontal distance exceeds its vertical one: 10 across and
        // 15 down gives 20 > 15, so the parent is held off, while 5 across and 15 down gives 10,
        // which is not.
        final boolean wantsIntercept = ((action == MotionEvent.ACTION_DOWN)
                || ((action == MotionEvent.ACTION_MOVE)
                && 2.0f * Math.abs(lastX - ev.getX()) > Math.abs(lastY - ev.getY())));
        // Stored after the check, so the next move is measured from this event.
        lastX = ev.getX();
        lastY = ev.getY();
        final ViewParent parent = view.getParent();

        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(wantsIntercept);
        }
    }
}
