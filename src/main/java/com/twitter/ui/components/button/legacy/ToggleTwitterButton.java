package com.twitter.ui.components.button.legacy;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button with an on and an off state, such as a follow button: a click toggles it, unless the
 * intercept listener takes the click (the listener then sets the state itself, after a
 * confirmation or a request). The state shows as the view's activated state.
 */
public class ToggleTwitterButton extends TwitterButton {

    /** Sees a click before the button toggles. */
    public interface OnToggleInterceptListener {
        /**
         * @param toggledOn whether the button is on now, before the toggle
         * @return true to keep the button as it is, false to let it toggle
         */
        boolean onInterceptToggle(boolean toggledOn);
    }

    private boolean toggledOn;
    private OnToggleInterceptListener interceptListener;

    public ToggleTwitterButton(Context context) {
        super(context);
    }

    public ToggleTwitterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleTwitterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isToggledOn() {
        return toggledOn;
    }

    public void setToggledOn(boolean toggledOn) {
        this.toggledOn = toggledOn;
        setActivated(toggledOn);
    }

    public void toggle() {
        setToggledOn(!toggledOn);
    }

    public void setOnToggleInterceptListener(OnToggleInterceptListener listener) {
        this.interceptListener = listener;
    }

    @Override
    public boolean performClick() {
        if (interceptListener == null || !interceptListener.onInterceptToggle(toggledOn)) {
            toggle();
        }
        return super.performClick();
    }
}
