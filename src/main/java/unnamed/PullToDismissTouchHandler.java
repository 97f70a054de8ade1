/*
 * Turns single-pointer vertical drags on a container into a damped Y translation. On release it
 * either reports a dismiss or animates the container back to zero. onInterceptTouchEvent does the
 * dragging, while onTouchEvent records the down point, tracks extra pointers and may start a drag,
 * but never moves the container. Both paths share the drag fields, and resetState clears them.
 * Taps and long presses reach the listener through the gesture detector.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.GestureDetectorCompat;

/**
 * A {@link TouchInterceptor} that implements a vertical, pull-to-dismiss gesture for use with
 * a {@link ViewGroup} container that hosts the content of the view that will be dragged up or down.
 *
 * <p>In addition to dismiss support, the handler also passes tap, double tap and long press events
 * to the client via the supplied {@link DismissListener}.
 */

public class PullToDismissTouchHandler implements TouchInterceptor {

    /**
     * Interface for callbacks related to a dismissing drag along the y-axis.
     */
    public interface DismissListener {
        /**
         * Invoked after the container has animated back to its resting position.
         */
        void onDragStarted(ViewGroup container);

        /**
         * Invoked when the translation along the y axis changes, while dragging or while
         * animating back.
         *
         * @param translationY the amount along the y axis the view is translated.
         */
        void onDragTranslated(ViewGroup container, float translationY);

        /**
         * Invoked when a drag is released past the dismiss threshold.
         */
        void onDragEnded(ViewGroup container);

        /**
         * Invoked when a single tap is confirmed.
         */
        boolean onSingleTapConfirmed2(MotionEvent event);

        /**
         * Called from the detector's onDoubleTap; the result is handed back to the detector.
         */
        boolean onDoubleTap2(MotionEvent event);

        void onLongPress2(MotionEvent event);

        boolean onSingleTapUp(MotionEvent event);

    }

    /**
     * Gates feeding the detector from onTouchEvent only; onInterceptTouchEvent always feeds it.
     */
    private final boolean useGestureDetector;
    /**
     * May be null; each notify or forward helper then does nothing or returns false.
     */
    private DismissListener listener;
    private final GestureDetectorCompat gestureDetector;
    /**
     * Raw Y distance moved since the drag began, before damping; it is added to each incoming
     * event's location and set to zero by resetState.
     */
    private float translationOffset;
    private boolean dragging;
    private boolean multiTouch;
    /**
     * Raw coordinates of the down point, moved to the drag's starting point once a drag begins.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Cleared when onInterceptTouchEvent sees a second pointer, so no drag can start until
     * resetState runs.
     */
    private boolean canStartDrag = true;
    private DragGate dragGate;

    /**
     * Decides only whether ACTION_UP reaches the detector in onTouchEvent, which tap detection on
     * that path depends on.
     */
    private boolean gestureEnabled;

    private final int touchSlop;

    public PullToDismissTouchHandler(final Context context, final boolean useGestureDetector) {
        this.useGestureDetector = useGestureDetector;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(final MotionEvent e) {
                return forwardDoubleTap(e);
            }

            @Override
            public void onLongPress(final MotionEvent e) {
                notifyLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(final MotionEvent e) {
                return forwardSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(final MotionEvent e) {
                return forwardSingleTapUp(e);
            }
        });
    }

    private boolean forwardSingleTapConfirmed(MotionEvent e) {
        return listener != null && listener.onSingleTapConfirmed2(e);
    }

    @Override
    public boolean onInterceptTouchEvent(final ViewGroup container,
                                         final MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Any second pointer aborts the gesture: the container snaps back and further drags are
        // blocked. canStartDrag is cleared after resetState, which would otherwise set it back to
        // true, so the snap-back runs once per multi-touch, and every multi-pointer event returns
        // false.
        final boolean multiPointerDetected = event.getPointerCount() != 1;
        if (multiPointerDetected) {
            if (canStartDrag) {
                animateBack(container);
                resetState();
                canStartDrag = false;
            }
            return false;
        }
        event.offsetLocation(0, translationOffset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                maybeStartDrag(event);
                if (dragging) {
                    // downRawY was moved to the drag start, so the offset begins near zero instead
                    // of jumping by the touch slop.
                    translationOffset = event.getRawY() - downRawY;
                    applyTranslation(container, translationOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release past the threshold only reports a dismiss and leaves the container
                // where it is; a shorter drag snaps back, and a release with no drag does neither.
                if (isPastThreshold(container, event)) {
                    finishDismiss(container);
                } else if (dragging) {
                    animateBack(container);
                }
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel always snaps back, even if no drag had started.
                animateBack(container);
                resetState();
                break;
        }
        return true;
    }

    private void finishDismiss(ViewGroup container) {
        notifyDragEnded(container);
    }

    // Dampens the drag offset: it grows with the square root of the distance and is capped at
    // 20% of the container height.
    private float computeSnapOffset(final ViewGroup container, final float offset) {
        // With a 1000 px container the threshold is 100: an offset of 25 becomes sqrt(2500) = 50,
        // 100 stays 100, 400 gives 200, and 900 would give 300 but is capped at 200. Negative
        // offsets keep their sign.
        float swipeThreshold = container.getHeight() * 0.1f;
        float sqrtComponent = (float) Math.sqrt(swipeThreshold * Math.abs(offset));
        float gravityLimit = Math.min(sqrtComponent, 2 * swipeThreshold);
        float sign = offset > 0 ? 1 : -1;
        return gravityLimit * sign;
    }

    private void applyTranslation(final ViewGroup container, final float offset) {
        float snapOffsetTranslationY = computeSnapOffset(container, offset);
        notifyTranslation(container, snapOffsetTranslationY);
        container.setTranslationY(snapOffsetTranslationY);
    }

    /**
     * Never translates the container; the drag it may start is applied only by moves that arrive
     * through onInterceptTouchEvent.
     */
    @Override
    public boolean onTouchEvent(final ViewGroup container,
                                final MotionEvent event) {
        event.offsetLocation(0, translationOffset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (useGestureDetector) {
                    gestureDetector.onTouchEvent(event);
                }
                // Each new down clears the previous gesture, including any multi-pointer block,
                // before it records the start point.
                resetState();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (useGestureDetector) {
                    gestureDetector.onTouchEvent(event);
                }
                if (!multiTouch) {
                    maybeStartDrag(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (gestureEnabled && useGestureDetector) {
                    gestureDetector.onTouchEvent(event);
                }
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (useGestureDetector) {
                    gestureDetector.onTouchEvent(event);
                }
                resetState();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (useGestureDetector) {
                    gestureDetector.onTouchEvent(event);
                }
                // Until the next reset, drags cannot start from this path, and this method returns
                // false.
                multiTouch = true;
                break;
            default:
                break;
        }
        return !multiTouch && dragging;
    }

    /**
     * Shared by both touch paths; canStartDrag goes back to true, so a caller that must block
     * drags sets it after calling this.
     */
    private void resetState() {
        translationOffset = 0;
        downRawX = 0;
        downRawY = 0;
        dragging = false;
        multiTouch = false;
        canStartDrag = true;
    }

    private boolean isPastThreshold(final ViewGroup container, final MotionEvent event) {
        float swipeThreshold = container.getHeight() * 0.2f;
        // Measured on the raw distance from the drag start, not on the damped translation; with a
        // 1000 px container the finger must move more than 200 px.
        float distY = Math.abs(event.getRawY() - downRawY);
        return dragging & distY > swipeThreshold;
    }

    private void maybeStartDrag(final MotionEvent event) {
        // A drag starts at most once per gesture, and only while the gate, if one is set, allows
        // it.
        if (!dragging && (dragGate == null || dragGate.canDrag())) {
            float dx = event.getRawX() - downRawX;
            float dy = event.getRawY() - downRawY;
            // With a touch slop of 16, a move of 20 px down and 5 px across starts a drag; 20 px
            // down and 20 px across does not, because the vertical test is strict.
            if (canStartDrag && exceedsTouchSlop(dy) && isVerticalDrag(dx, dy)) {
                dragging = true;
                canStartDrag = true;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
            }
        }
    }

    private boolean exceedsTouchSlop(final float deltaY) {
        return Math.abs(deltaY) > touchSlop;
    }

    private boolean isVerticalDrag(final float deltaX, final float deltaY) {
        return Math.abs(deltaY) > Math.abs(deltaX);
    }

    private void cancelAnimation(final ViewGroup container) {
        container.animate().cancel();
        container.setTranslationY(0f);
    }

    private void animateBack(final ViewGroup container) {
        Resources resources = container.getResources();
        // The platform short animation time is read here and used as the duration in milliseconds.
        int translationY = resources.getInteger(android.R.integer.config_shortAnimTime);
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0.0f)
                .setDuration(translationY);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cancelAnimation(container);
                notifyDragStarted(container);
            }
        });
        // Each animation frame reports the current translation to the listener, so the listener
        // sees the value return to zero.
        animator.addUpdateListener(animation -> onSnapBackUpdate(container, animation));
        animator.start();
    }

    private void onSnapBackUpdate(ViewGroup container, ValueAnimator animation) {
        float translationY = (float) animation.getAnimatedValue();
        notifyTranslation(container, translationY);
    }

    private void notifyDragStarted(final ViewGroup container) {
        if (listener != null) {
            listener.onDragStarted(container);
        }
    }

    private void notifyLongPress(final MotionEvent event) {
        if (listener != null) {
            listener.onLongPress2(event);
        }
    }

    private boolean forwardDoubleTap(final MotionEvent event) {
        if (listener != null) {
            return listener.onDoubleTap2(event);
        }
        return false;
    }

    private boolean forwardSingleTapUp(final MotionEvent event) {
        return listener != null && listener.onSingleTapUp(event);
    }

    private void notifyDragEnded(final ViewGroup container) {
        if (listener != null) {
            listener.onDragEnded(container);
        }
    }

    private void notifyTranslation(final ViewGroup container, final float translationY) {
        if (listener != null) {
            listener.onDragTranslated(container, translationY);
        }
    }

    public void setGestureEnabled(final boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * Null removes the gate, so drags then depend only on the slop and the direction.
     */
    public void setDragGate(DragGate dragGate) {
        this.dragGate = dragGate;
    }
}
