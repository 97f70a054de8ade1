package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Dispatches touch or hover events to multiple listeners until one handles them
public class ListenerDispatcher implements View.OnTouchListener, View.OnHoverListener {

    private final View.OnTouchListener[] touchListeners;
    private final View.OnHoverListener[] hoverListeners;

    /**
     * Both arrays are kept by reference, so later changes to them affect dispatch.
     */
    public ListenerDispatcher(boolean isNow, View attachedView, View.OnTouchListener[] touchListeners, View.OnHoverListener[] hintListeners) {
        this.touchListeners = touchListeners;
        this.hoverListeners = hintListeners;

        // Only one listener kind is registered on attachedView: hover when isNow is true, touch
        // otherwise.
        if (isNow) {
            attachedView.setOnHoverListener(this);
        } else {
            attachedView.setOnTouchListener(this);
        }
    }

    /* Called when a hover event is dispatched to the view. */
    @Override
    public boolean onHover(View v, MotionEvent event) {
        // Listeners run in array order, and the first that returns true stops the rest. An empty
        // array returns false.
        for (View.OnHoverListener listener : hoverListeners) {
            if (listener.onHover(v, event)) {
                return true;
            }
        }
        return false;
    }

    /* Called when a touch event is dispatched to the view. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        for (View.OnTouchListener listener : touchListeners) {
            if (listener.onTouch(v, event)) {
                return true;
            }
        }
        return false;
    }

}
