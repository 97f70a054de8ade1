/*
 * Tracks one-finger vertical swipes on a container and reports drag offsets and a release velocity
 * to a callback. Both touch entry points feed handleTouch. A down records the start point and
 * whether it lies in an edge band. A move past the touch slop fixes the direction and then adds up
 * the translation. An up, a cancel or a second pointer ends the gesture and resets state. Drag
 * callbacks come only from the intercept path, while onTouchEvent only decides whether the event
 * is consumed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

/**
 * A touch handler geared towards measuring vertical swipes.
 */
public class VerticalSwipeHandler implements TouchInterceptor {
    //@see SwipeConfig
    private final int touchSlop;
    /**
     * Band in pixels at the top and bottom in which a touch start can't begin a swipe, compared
     * with raw screen Y.
     */
    private final int edgeSize;
    /**
     * A release slower than this, in pixels per second, is reported with zero velocity.
     */
    private final int minFlingVelocity;
    /**
     * Upper bound passed to computeCurrentVelocity.
     */
    private final int maxFlingVelocity;
    private final boolean canSwipeDown;
    private final boolean canSwipeUp;
    /**
     * Reused buffer for getLocationOnScreen.
     */
    private final int[] location;

    private final Callback2 callback;

    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private int activePointerId;
    /**
     * Sum of Y movement since dragging began; this is the value passed to the drag callbacks.
     */
    private float translationY;
    private boolean isInEdgeZone;

    private boolean isDragging;
    private boolean isSwipingDown;
    private boolean isSwipingUp;


    public VerticalSwipeHandler(Context context, Callback2 callback) {
        this(SwipeConfig.fromContext(context), callback);
    }

    public VerticalSwipeHandler(SwipeConfig config, Callback2 callback) {
        this(config.touchSlop,
                config.edgeSize,
                config.minFlingVelocity,
                config.maxFlingVelocity,
                config.canSwipeDown,
                config.canSwipeUp,
                callback);
    }

    public VerticalSwipeHandler(int touchSlop,
            int edgeSize,
            int minFlingVelocity,
            int maxFlingVelocity,
            boolean canSwipeDown,
            boolean canSwipeUp,
            Callback2 callback) {
        this.touchSlop = touchSlop;
        this.edgeSize = edgeSize;
        this.minFlingVelocity = minFlingVelocity;
        this.maxFlingVelocity = maxFlingVelocity;
        this.canSwipeDown = canSwipeDown;
        this.canSwipeUp = canSwipeUp;
        this.location = new int[2];
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(ViewGroup container, MotionEvent ev) {
        handleTouch(container, ev, true);
        // Every event is claimed here, whatever the gesture state.
        return true; //Capture all events
    }

    @Override
    public boolean onTouchEvent(ViewGroup container, MotionEvent ev) {
        //Stop propagating events when swiping a container.
        handleTouch(container, ev, false);
        // Consumed only while swiping in an allowed direction; with canSwipeUp false, an upward
        // swipe returns false.
        return (isSwipingDown && canSwipeDown) || (isSwipingUp && canSwipeUp);
    }

    /**
     * Reset variables when the gesture ends.
     */
    private void reset() {
        // A tracker always exists here, because handleTouch obtains one before each event it
        // handles.
        velocityTracker.recycle();
        velocityTracker = null;
        isDragging = false;
        isSwipingDown = false;
        isSwipingUp = false;
    }

    int getViewBottom(View view) {
        view.getLocationOnScreen(location);
        // Screen Y of the bottom edge: a view at top 100 with height 800 gives 900.
        return location[1] + view.getHeight();
    }

    void handleTouch(View container, MotionEvent event, boolean intercept) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //Extract and store the first pointerId
                lastY = downY = event.getRawY();
                translationY = 0;
                activePointerId = event.getPointerId(0);

                //Swipes starting near the top or bottom edge of the view are ignored
                int containerBottom = getViewBottom(container);
                // With edgeSize 50 and a bottom of 900, a start at Y 30 or at Y 870 falls in the
                // edge zone and never begins a drag.
                isInEdgeZone = (downY < edgeSize || downY > (containerBottom - edgeSize));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                //Fling the view
                if (event.findPointerIndex(activePointerId) != -1 && isDragging) {
                    // Gives pixels per second, clamped to maxFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float xVelocity = Math.abs(velocityTracker.getXVelocity(activePointerId));
                    float yVelocity = velocityTracker.getYVelocity(activePointerId);
                    float absYVelocity = Math.abs(yVelocity);
                    // Mostly horizontal or slow releases count as no fling. X 900 with Y 600 gives
                    // 0, and so does Y 100 against a minimum of 150.
                    if ((xVelocity > absYVelocity) || (absYVelocity < minFlingVelocity)) {
                        yVelocity = 0;
                    }
                    callback.onRelease(yVelocity);
                }
                reset();
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves of an untracked pointer, or with several fingers down, are ignored and
                // leave lastY unchanged.
                if (event.findPointerIndex(activePointerId) == -1 || event.getPointerCount() != 1) {
                    break;
                }
                float y = event.getRawY();

                //Determine when to begin swiping
                if (!isInEdgeZone && !isDragging) {
                    float distance = y - downY;
                    // Slop 8 with a down at 400: a move to 409 gives distance 9, which starts a
                    // downward swipe.
                    if (Math.abs(distance) > touchSlop) {
                        isDragging = true;
                        isSwipingDown = distance > 0;
                        isSwipingUp = !isSwipingDown;
                    }
                }
                if (isDragging) {
                    //Accumulate the translation of the swipe.
                    float deltaY = y - lastY;
                    float translation = translationY + deltaY;
                    translationY = translation;
                    //Only propagate events when we're expecting a translation.
                    if (isSwipingDown && intercept) {
                        callback.onDragDown(translation);
                    } else if (isSwipingUp && intercept){
                        callback.onDragUp(translation);
                    }
                }
                lastY = y;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (isDragging) {
                    // A cancel or a second finger ends the drag with zero velocity.
                    callback.onRelease(0);
                }
                reset();
                break;
        }
    }

    /**
     * Receives translations (positive means downward) and the release velocity.
     */
    public interface Callback2 {
        void onDragDown(float ty);

        void onDragUp(float ty);

        void onRelease(float yVelocity);
    }
}
