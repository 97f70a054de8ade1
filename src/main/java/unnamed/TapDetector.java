/*
 * Tracks one touch sequence to learn whether the pointer stayed within the system touch slop. On
 * release, it calls the listener if the pointer stayed within the slop and the press lasted no
 * longer than the long-press timeout. A down event sets the state, a cancel clears it, and reset
 * also drops the listener. onTouchEvent consumes every event by returning true.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class TapDetector {
    final float touchSlop;
    boolean pressed;
    float downX, downY;
    boolean longPressPending;
    long downTime;
    LongPressListener listener;

    public interface LongPressListener {
        boolean onLongPress();
    }

    public static TapDetector create(final Context context) {
        return new TapDetector(context);
    }

    public TapDetector(final Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The slop is scaled for the device's display, so the same check covers a similar physical
        // distance on every screen.
        this.touchSlop = configuration.getScaledTouchSlop();

        // After construction the listener is null and both flags are false.
        this.reset();
    }

    public void reset() {
        this.listener = null;

        this.clearState();
    }

    public boolean isPressed() {
        return this.pressed;
    }

    public boolean onTouchEvent(final MotionEvent event) {
        // This switches on getAction rather than getActionMasked, so any action value that matches
        // no case, such as a pointer action carrying a pointer index, changes nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                // The flag starts true on every down. Only a move beyond the slop, a cancel, or
                // the end of an up turns it off.
                this.longPressPending = true;
                this.downTime = event.getEventTime();
                this.downX = event.getX();
                this.downY = event.getY();

                break;

            case MotionEvent.ACTION_CANCEL:
                this.pressed = false;
                this.longPressPending = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Either axis beyond the slop is enough. With a slop of 8 px and a down at
                // (100,100), a move to (109,100) gives 9 > 8 and clears the flag, while (108,100)
                // keeps it.
                if (Math.abs(event.getX() - this.downX)
                        > this.touchSlop
                        || Math.abs(event.getY() - this.downY)
                        > this.touchSlop) {
                    this.longPressPending = false;
                }
                break;

            case MotionEvent.ACTION_UP: {
                this.pressed = false;
                // The release position is checked again because it can lie beyond the slop even
                // when no move event reported that.
                if (Math.abs(event.getX() - this.downX)
                        > this.touchSlop
                        || Math.abs(event.getY() - this.downY)
                        > this.touchSlop) {
                    this.longPressPending = false;
                }

                if (this.longPressPending) {
                    // If the timeout were 500 ms, a down at 1,000 and an up at 1,400 gives 400 <=
                    // 500, and the listener runs; an up at 1,600 would not.
                    if ((event.getEventTime() - this.downTime) <= ViewConfiguration.getLongPressTimeout()) {
                        if (this.listener != null) {
                            // The boolean returned by the listener is ignored.
                            this.listener.onLongPress();
                        }
                    }
                }

                // The flag is cleared after every up, so a second up without a new down cannot
                // fire the listener.
                this.longPressPending = false;

                break;
            }
        }

        return true;
    }

    public void clearState() {
        this.pressed = false;
        this.longPressPending = false;
    }

    public void setLongPressListener(final LongPressListener listener) {
        this.listener = listener;
    }
}
