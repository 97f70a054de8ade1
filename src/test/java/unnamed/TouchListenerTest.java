/*
 * Drives a touch listener with synthetic events to check its tap rule. A down, then an up one
 * pixel away, counts one tap and marks the target view pressed in between. A move of 390 pixels
 * clears the pressed state, and the up that follows counts nothing. The target is a separate
 * overlay view, so the pressed state is checked on it rather than on the touched view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchListenerTest {

    /**
     * Down time, event time and meta state are zero; only the action and the position vary between
     * calls.
     */
    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0L, 0L, action, x, y, 0);
    }

    @Test
    public void aTouchThatStaysInPlaceIsATapAndOneThatMovesAwayIsNot() {
        View view = new View(RuntimeEnvironment.getApplication());
        View overlay = new View(RuntimeEnvironment.getApplication());
        int[] taps = {0};
        TouchListener listener = new TouchListener(false, true) {
            @Override
            public void onTap(View v, MotionEvent e) {
                taps[0]++;
            }
        };
        listener.setTarget(overlay);

        assertTrue(listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10f, 10f)));
        assertTrue(overlay.isPressed());
        listener.onTouch(view, event(MotionEvent.ACTION_UP, 11f, 10f));
        assertFalse(overlay.isPressed());
        assertEquals(1, taps[0]);

        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10f, 10f));
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 400f, 10f));
        assertFalse(overlay.isPressed());
        listener.onTouch(view, event(MotionEvent.ACTION_UP, 400f, 10f));
        assertEquals(1, taps[0]);
    }
}
