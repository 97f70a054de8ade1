/*
 * Declares an animated touch target: start and stop its animation, handle touch events, and hold a
 * DrawableProvider listener.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

public interface AnimatableTouchHandler {
    void startAnimation();
    void stopAnimation();

    boolean handleTouchEvent(MotionEvent motionEvent);
    void setListener(DrawableProvider callback);

    DrawableProvider getListener();
    Animatable getAnimatable();
}
