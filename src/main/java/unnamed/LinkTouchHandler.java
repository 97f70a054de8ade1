package unnamed;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches on the link spans of a view's own text layout to those spans: a link is clicked
 * when the finger goes down and up on it. Touches elsewhere are left to the view.
 */
public final class LinkTouchHandler {
    private final View view;
    private final Layout layout;
    private ClickableSpan pressed;

    public LinkTouchHandler(View view, Layout layout) {
        this.view = view;
        this.layout = layout;
    }

    /** True when the touch belongs to a link. */
    public boolean handleTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            pressed = null;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return pressed != null;
        }
        ClickableSpan span = spanAt(event.getX() - view.getPaddingLeft(), event.getY() - view.getPaddingTop());
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = span;
            return span != null;
        }
        boolean clicked = span != null && span == pressed;
        pressed = null;
        if (clicked) {
            span.onClick(view);
        }
        return clicked;
    }

    private ClickableSpan spanAt(float x, float y) {
        CharSequence text = layout.getText();
        if (!(text instanceof Spanned) || y < 0 || y > layout.getHeight()) {
            return null;
        }
        int line = layout.getLineForVertical((int) y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
