/*
 * Passes touches outside a dialog's content area on to the dialog. onTouch builds the content
 * rectangle from the content view's position, shifted by the constructor's offset. Touches inside
 * return false and are left to the views. Other touches are copied, adjusted and passed to
 * Dialog.onTouchEvent, whose result becomes the return value.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TouchOutsideListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int offsetLeft;
    private final int offsetTop;
    private final int touchSlop;

    public TouchOutsideListener(Dialog dialog, Rect offset) {
        this.dialog = dialog;
        offsetLeft = offset.left;
        offsetTop = offset.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View findViewById = v.findViewById(android.R.id.content);
        int left = findViewById.getLeft() + offsetLeft;
        int width = findViewById.getWidth() + left;
        int top = findViewById.getTop() + offsetTop;
        RectF rectF = new RectF(left, top, width, findViewById.getHeight() + top);
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(event);
        // Action 1 is ACTION_UP and 4 is ACTION_OUTSIDE, so a release becomes an outside event.
        if (event.getAction() == 1) {
            obtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 this overrides the previous step: the copy becomes ACTION_DOWN (0),
            // placed one pixel beyond the scaled window touch slop above and left of the origin. A
            // slop of 8 gives (-9, -9).
            obtain.setAction(0);
            obtain.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
