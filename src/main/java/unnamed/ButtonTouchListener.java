/*
 * Touch listener that passes every touch event to a TwitterButton first and then applies the
 * TouchListener base behavior.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.twitter.ui.components.button.legacy.TwitterButton;

public class ButtonTouchListener extends TouchListener {
    private final TwitterButton button;

    protected ButtonTouchListener(TwitterButton button) {
        // The one-argument form sets alwaysPerformClick to true.
        this(button, true);
    }

    protected ButtonTouchListener(TwitterButton button, boolean alwaysPerformClick) {
        super(alwaysPerformClick, true);

        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        button.onTouch(view, event);
        // The button's own handling returns nothing here; the base class alone decides the
        // returned value.
        return super.onTouch(view, event);
    }
}
