/*
 * While draggable, this FrameLayout takes a vertical drag away from its children once the drag
 * passes the touch slop, follows the finger through translationY, and returns to zero on release
 * or cancel. Interception and onTouchEvent share downY: interception records it and decides when
 * to take over, and onTouchEvent moves the layout relative to it.
 */
package tv.periscope.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The broadcast screen's root: while draggable, a vertical drag moves the whole layout with the
 * finger, and letting go brings it back into place.
 */
public class RootDragLayout extends FrameLayout {
    private boolean draggable = true;
    private float downY;
    private boolean dragging;

    public RootDragLayout(Context context) {
        this(context, null);
    }

    public RootDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        // Turning dragging off in the middle of a drag resets the translation at once, so the
        // layout is not left shifted.
        if (!draggable) {
            settle();
        }
    }

    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!draggable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, so a y relative
                // to the view would shift with each translation.
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The layout takes the gesture only once the travel exceeds the touch slop: with a
                // slop of 24px, a 30px move intercepts, while a 10px move leaves the touch to the
                // child.
                dragging = Math.abs(event.getRawY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle() {
        dragging = false;
        setTranslationY(0f);
    }
}
