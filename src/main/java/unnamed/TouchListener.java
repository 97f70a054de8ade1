package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A touch listener that shows its target views pressed while a finger is down and reports a tap
 * (a touch that ends where it began, within the touch slop) through {@link #onTap}.
 */
public class TouchListener implements View.OnTouchListener {
    private final boolean alwaysPerformClick;
    private final boolean consumeEvents;
    private final List<View> targets = new ArrayList<>();
    private float downX;
    private float downY;
    private boolean tapPending;

    public TouchListener() {
        this(false, true);
    }

    /**
     * @param alwaysPerformClick a tap also performs the touched view's click
     * @param consumeEvents whether {@link #onTouch} reports the events as handled
     */
    public TouchListener(boolean alwaysPerformClick, boolean consumeEvents) {
        this.alwaysPerformClick = alwaysPerformClick;
        this.consumeEvents = consumeEvents;
    }

    /** Makes the given view the only target; null leaves none. */
    public void setTarget(View target) {
        setTargetsPressed(false);
        targets.clear();
        addTarget(target);
    }

    public void attachTo(View target) {
        setTarget(target);
    }

    public void addTarget(View target) {
        if (target != null) {
            targets.add(target);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapPending = true;
                setTargetsPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tapPending && movedBeyondSlop(view, event)) {
                    tapPending = false;
                    setTargetsPressed(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                setTargetsPressed(false);
                onTouchUp(view, event);
                if (tapPending) {
                    onTap(view, event);
                    if (alwaysPerformClick) {
                        view.performClick();
                    }
                }
                tapPending = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                setTargetsPressed(false);
                tapPending = false;
                break;
            default:
                break;
        }
        return consumeEvents;
    }

    /** Called when a finger leaves the screen, tap or not. */
    public void onTouchUp(View view, MotionEvent upEvent) {
    }

    /** Called when a touch ends as a tap. */
    public void onTap(View view, MotionEvent event) {
    }

    private boolean movedBeyondSlop(View view, MotionEvent event) {
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        return Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
    }

    private void setTargetsPressed(boolean pressed) {
        for (View target : targets) {
            target.setPressed(pressed);
        }
    }
}
