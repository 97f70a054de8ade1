/*
 * Turns a single-finger vertical drag into translationY on a target view and reports each position
 * to a listener, which is told to dismiss when the finger lifts past a threshold. The caller
 * passes every MotionEvent to onTouchEvent. DOWN records the start point, and MOVE begins dragging
 * after the touch slop and a mostly vertical step, then moves the view with damping. UP or CANCEL
 * either dismisses or animates the view back to 0. A second finger resets the view and stops
 * tracking until the next DOWN. Both distances come from screen height: the limit is half of it,
 * and the threshold is a fifth of that limit.
 */
package tv.periscope.android.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Handles a vertical drag on a view and notifies the listener to dismiss it once it has been
 * dragged past a threshold.
 */
public class DragDismissTouchHandler {
    private int activePointerId;
    protected final int touchSlop;
    private final float maxDistance;
    private final float dismissThreshold;
    private DragDismissListener listener;
    protected float startY;
    private boolean dragging;
    private float lastY;
    private float lastX;

    public DragDismissTouchHandler(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        maxDistance = screenHeight * 0.5f;
        // For example, a 2000 px screen gives maxDistance 1000 and dismissThreshold 200.
        dismissThreshold = maxDistance * 0.2f;
    }

    private float clampTranslation(float translation) {
        if (translation < -maxDistance) {
            return -maxDistance;
        } else if (translation > maxDistance) {
            return maxDistance;
        } else {
            return translation;
        }
    }

    private double computeDamping(float translation) {
        float absoluteTranslation = Math.abs(translation);
        // With a threshold of 200, damping is 1 at rest and 1 - 40000/160000 = 0.75 at 200 px. It
        // reaches 0 at 400 px and is negative beyond that, which reverses the step.
        return 1 - (Math.pow(absoluteTranslation, 2) / Math.pow(dismissThreshold * 2, 2));
    }

    private boolean isVerticalDrag(float dx, float dy) {
        return Math.abs(dy) > Math.abs(dx);
    }

    private boolean isTrackingSingleTouch(MotionEvent event) {
        // After a second finger, activePointerId is -1, so nothing is tracked until the next DOWN
        // sets it again.
        return (activePointerId >= 0) && (event.getPointerCount() == 1);
    }

    private void applyAnimatedTranslation(ValueAnimator animation) {
        final float translation = (Float) animation.getAnimatedValue();
        if (listener != null) {
            listener.onDrag(translation);
        }
    }

    private void moveView(View target, float dy) {
        float targetTranslationY = target.getTranslationY();
        // Damping depends on where the view already sits, not on where it will land, so each step
        // shrinks as the view moves further from rest.
        double damping = computeDamping(targetTranslationY);
        float translation = (float) (dy * damping);

        targetTranslationY += translation;

        float clamped = clampTranslation(targetTranslationY);
        target.setTranslationY(clamped);

        if (listener != null) {
            listener.onDrag(clamped);
        }
    }

    private boolean dismissIfPastThreshold(View target) {
        boolean result = false;

        float translationY = target.getTranslationY();
        // The check is symmetric: a drag past the threshold in either direction dismisses, and
        // anything less animates back to rest.
        if (translationY > dismissThreshold || translationY < -dismissThreshold) {
            result = true;
            if (listener != null) {
                listener.onDismiss();
            }
        } else {
            animateReset(target);
        }
        return result;
    }

    public boolean onTouchEvent(View target, MotionEvent event) {
        boolean result = false;

        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = startY = event.getRawY();

                dragging = false;
                // Stores the id of the last pointer in the event; only a non-negative id allows
                // tracking.
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                break;
            // a second finger cancels the drag
            case MotionEvent.ACTION_POINTER_DOWN:
                animateReset(target);

                dragging = false;
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                final float rawX = event.getRawX();
                final float rawY = event.getRawY();

                // yDelta is measured from the DOWN point, while lastDX and lastDY are measured
                // from the previous event; both last values are updated before the check.
                final float yDelta = rawY - startY;
                final float lastDX = rawX - lastX;
                final float lastDY = rawY - lastY;

                lastX = rawX;
                lastY = rawY;

                // Once dragging starts, the slop and direction checks are skipped, so even a
                // horizontal step keeps moving the view.
                if (isTrackingSingleTouch(event) && (dragging || (exceedsTouchSlop(yDelta) && isVerticalDrag(lastDX, lastDY)))) {
                    dragging = true;

                    moveView(target, lastDY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returns true only when the drag ends in a dismiss; a reset or a non-drag returns
                // false.
                if (isTrackingSingleTouch(event) && dragging) {
                    // we get a finger lifted, and we are in 1-pointer dragging mode
                    result = dismissIfPastThreshold(target);
                }
                dragging = false;
                break;
        }

        return result;
    }

    /**
     * @param totalDelta the difference between the current position and the point where a {@link MotionEvent#ACTION_DOWN}
     *                   was first received
     * @return true when the delta in Y direction is large enough for tracking as a dragging motion
     */
    protected boolean exceedsTouchSlop(float totalDelta) {
        // The comparison is signed, so an upward delta is negative and never passes here;
        // subclasses can override this method.
        return totalDelta > touchSlop;
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setListener(DragDismissListener listener) {
        this.listener = listener;
    }

    void animateReset(final View target) {
        if (target.getTranslationY() != 0) {
            // Every 100 ms frame is passed to the listener through applyAnimatedTranslation, so
            // the listener also sees the return to 0.
            ObjectAnimator anim = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0).setDuration(100);
            anim.addUpdateListener(this::applyAnimatedTranslation);
            anim.start();
        }
    }

    public interface DragDismissListener {
        void onDrag(float translation);

        void onDismiss();
    }
}
