/*
 * Routes input on a replay scrub view to a ScrubController, using either mouse hover or touch as
 * chosen by the constructor flag. With a mouse, hover events are rewritten as press, move and lift
 * actions before being forwarded, and the view's seek-helper callbacks step the scrub backward or
 * forward or end it. With touch, each event first goes to the gesture handler and is forwarded to
 * the controller only while a scrub is active.
 */
package tv.periscope.android.ui.broadcast.replay;

import android.view.MotionEvent;
import android.view.View;

import unnamed.ReplayGestureHandler;

public class ReplayTouchListener implements View.OnTouchListener, View.OnHoverListener {

    final ReplayGestureHandler gestureHandler;
    final ScrubController scrubController;
    final ReplayScrubView scrubView;

    public ReplayTouchListener(final boolean usesMouse, final ScrubController scrubController,
            final ReplayScrubView scrubView,
            final ReplayGestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
        this.scrubController = scrubController;
        this.scrubView = scrubView;

        // Only one of the two listeners is registered on the view by this constructor, so each
        // instance takes input by hover or by touch, not both.
        if (usesMouse) {
            scrubView.setOnHoverListener(this);
            scrubView.setSeekHelperListener(new ReplayScrubView.SeekHelperListener() {
                @Override
                public void onScrollForward() {
                    scrubController.scrollForward();
                }

                @Override
                public void onSeekDone() {
                    scrubController.endScrub();
                }

                @Override
                public void onScrollBackward() {
                    scrubController.scrollBackward();
                }
            });
        } else {
            scrubView.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onHover(final View view, final MotionEvent event) {
        // The event is changed in place so that the controller's touch switch treats hover like a
        // press: entering starts a gesture, moving drags, and exiting acts as a lift that can
        // commit or arm the seek.
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            event.setAction(MotionEvent.ACTION_DOWN);
        } else if (action == MotionEvent.ACTION_HOVER_MOVE) {
            event.setAction(MotionEvent.ACTION_MOVE);
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            event.setAction(MotionEvent.ACTION_UP);
        }
        return scrubController.forwardTouch(event);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        // The gesture handler sees every touch, including those before a scrub starts; returning
        // false when not scrubbing leaves the event to the view's normal handling.
        gestureHandler.handleTouchEvent(event);

        if (scrubController.isScrubbing()) {
            return scrubController.forwardTouch(event);
        }

        return false;
    }
}
