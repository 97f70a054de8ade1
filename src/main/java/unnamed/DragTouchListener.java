/*
 * Turns raw touch events on a view into Rx streams for press state, drag start, drag movement,
 * drag end and taps. onTouch is the only place that emits. A down records the start point, a move
 * past the slop switches to dragging and then emits per-event deltas, and an up or cancel ends the
 * gesture as either a drag end or a tap. The dragging and pressed flags carry gesture state
 * between calls.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * An {@link android.view.View.OnTouchListener} that tracks swipes and drags.
 */

public class DragTouchListener implements View.OnTouchListener {
    /**
     * Raw position of the previous event, used as the origin of each move delta; every branch
     * updates it, including actions that are not consumed.
     */
    private final PointF lastPosition = new PointF();
    /**
     * Start of the current gesture; the slop test measures from here, not from the latest move.
     */
    private final PointF downPosition = new PointF();
    private final PublishSubject<Boolean> pressedSubject = PublishSubject.create();
    private final PublishSubject<PointF> dragStartSubject = PublishSubject.create();
    private final PublishSubject<PointF> moveSubject = PublishSubject.create();
    private final PublishSubject<PointF> dragEndSubject = PublishSubject.create();
    private final PublishSubject<PointF> tapSubject = PublishSubject.create();
    /**
     * One reused point that every stream emits, so a subscriber that keeps it sees it change on
     * later events and must copy it.
     */
    private final PointF currentPoint = new PointF();
    private final float touchSlop;
    private boolean dragging = false;
    private boolean pressed = false;

    public DragTouchListener(float touchSlop) {
        this.touchSlop = touchSlop;
    }

    /**
     * One axis is enough: with a slop of 8, a move from (100, 100) to (109, 101) gives 9 > 8 and
     * starts a drag, while a distance of exactly 8 does not.
     */
    private boolean isBeyondSlop(PointF point, MotionEvent event) {
        return Math.abs(event.getRawX() - point.x) > touchSlop || Math.abs(event.getRawY() - point.y) > touchSlop;
    }

    public io.reactivex.Observable<PointF> getTapStream() {
        return tapSubject;
    }

    public io.reactivex.Observable<PointF> getMoveStream() {
        return moveSubject;
    }

    public io.reactivex.Observable<PointF> getDragEndStream() {
        return dragEndSubject;
    }

    public io.reactivex.Observable<PointF> getDragStartStream() {
        return dragStartSubject;
    }

    public io.reactivex.Observable<Boolean> getPressedStream() {
        return pressedSubject;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        currentPoint.set(event.getRawX(), event.getRawY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downPosition.set(event.getRawX(), event.getRawY());
                dragging = false;

                // Repeated downs without an up emit true only once.
                if (!pressed) {
                    this.pressedSubject.onNext(true);
                    pressed = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!dragging && isBeyondSlop(downPosition, event)) {
                    dragStartSubject.onNext(currentPoint);
                    dragging = true;
                }

                if (dragging) {
                    float dx = event.getRawX() - lastPosition.x;
                    float dy = event.getRawY() - lastPosition.y;
                    // While dragging, the shared point is overwritten with the delta, so a move
                    // from (100, 100) to (104, 97) emits (4, -3); drag start and drag end carry
                    // the raw position set at the top of the method.
                    currentPoint.set(dx, dy);
                    moveSubject.onNext(currentPoint);
                }
                break;
            }
            // Cancel takes the same path as up, so a cancelled gesture that never passed the slop
            // emits a tap.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    dragEndSubject.onNext(currentPoint);
                } else {
                    tapSubject.onNext(currentPoint);
                }
                dragging = false;

                if (pressed) {
                    this.pressedSubject.onNext(false);
                    pressed = false;
                }
                break;
            }
            default: {
                // Other actions are not consumed.
                lastPosition.x = event.getRawX();
                lastPosition.y = event.getRawY();
                return false;
            }
        }
        lastPosition.x = event.getRawX();
        lastPosition.y = event.getRawY();

        return true;
    }
}
