/*
 * Wraps another drawable and keeps rotating it around the centre of its bounds. Each draw rotates
 * by the current angle and schedules one run 20 ms later. That run advances the angle and
 * invalidates, which triggers the next draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import com.facebook.drawee.drawable.ForwardingDrawable;

public class IndeterminateSpinnerDrawable extends ForwardingDrawable implements Runnable {
    float angle = 0;

    private int speed;

    private boolean clockwise;

    private boolean scheduled = false;

    public IndeterminateSpinnerDrawable(Drawable drawable, int speed) {
        this(drawable, speed, true);
    }

    public IndeterminateSpinnerDrawable(Drawable drawable, int speed, boolean clockwise) {
        super(Checks.requireNonNull(drawable));
        this.speed = speed;
        this.clockwise = clockwise;
    }

    /**
     * For speed 1000 this is 20 / 1000 * 360 = 7.2, and the cast turns it into 7 degrees.
     */
    private int getStepDegrees() {
        // degrees per 20 ms frame: 20 * 360 / speed
        return (int) (20.0f / speed * 360);
    }

    private void scheduleNextFrame() {
        // The flag stops repeated draws within one frame from queueing more than one pending run.
        if (!scheduled) {
            scheduled = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + 20);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();

        Rect bounds = getBounds();
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;

        // Counter-clockwise mode rotates by 360 minus the angle, and the angle keeps growing by
        // one step per run.
        canvas.rotate(clockwise ? angle : 360 - angle, width / 2 + bounds.left, height / 2 + bounds.top);

        super.draw(canvas);

        canvas.restoreToCount(saveCount);

        scheduleNextFrame();
    }

    @Override
    public void run() {
        scheduled = false;

        angle += getStepDegrees();

        invalidateSelf();
    }
}
