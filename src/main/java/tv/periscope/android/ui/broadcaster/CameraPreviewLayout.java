/*
 * Turns raw touches on the camera preview into RxJava streams of taps, double taps,
 * single-tap-ups, scale steps and pinch releases. onTouchEvent publishes every event to
 * touchSubject first. It then offers the event to the tap detector and, only when that returns
 * false, to the ScaleGestureDetector. The listeners built in the constructor push into the
 * matching PublishSubjects, which are hot, so subscribers see only events raised after they
 * subscribe. isPinching is shared between the two-pointer check in isPinchRelease and
 * onScaleBegin, which clears it.
 */
package tv.periscope.android.ui.broadcaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import io.reactivex.Observable;

import unnamed.ConstantFunction;
import io.reactivex.subjects.PublishSubject;
import unnamed.PeekViewController;

public class CameraPreviewLayout extends FrameLayout {

    private final ScaleGestureDetector scaleGestureDetector;
    /**
     * Set when a second pointer goes down and cleared by a release or by the start of a scale
     * gesture, so a pinch that actually zooms never counts as a release.
     */
    private boolean isPinching;
    private final PublishSubject<MotionEvent> singleTapUpSubject = PublishSubject.create();
    private final PublishSubject<MotionEvent> singleTapSubject = PublishSubject.create();
    private final PublishSubject<MotionEvent> doubleTapSubject = PublishSubject.create();
    private final PublishSubject<ScaleGestureDetector> scaleSubject = PublishSubject.create();
    private final PublishSubject<MotionEvent> touchSubject = PublishSubject.create();
    private final PeekViewController tapGestureDetector;

    public CameraPreviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                CameraPreviewLayout.this.doubleTapSubject.onNext(e);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                CameraPreviewLayout.this.singleTapSubject.onNext(e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                CameraPreviewLayout.this.singleTapUpSubject.onNext(e);
                return true;
            }
        };

        ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                CameraPreviewLayout.this.scaleSubject.onNext(detector);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Clearing the flag when scaling begins means the later finger lift is not
                // reported by pinchReleases.
                CameraPreviewLayout.this.isPinching = false;
                return super.onScaleBegin(detector);
            }
        };

        this.tapGestureDetector = new PeekViewController(context, gestureListener);
        this.tapGestureDetector.setListener(gestureListener);
        this.scaleGestureDetector = new ScaleGestureDetector(context, scaleListener);
        // Quick scale (double-tap then drag) is off, so a double tap only reaches doubleTaps and
        // never starts a scale.
        this.scaleGestureDetector.setQuickScaleEnabled(false);
    }

    // True when the second finger of a two-finger touch is lifted without a scale gesture in between.
    private boolean isPinchRelease(MotionEvent motionEvent) {
        boolean isRelease = false;
        // Only events with exactly two pointers count; with a third finger down, the flag is
        // neither set nor cleared.
        if (motionEvent.getPointerCount() == 2) {
            if (5 == motionEvent.getActionMasked()) {
                this.isPinching = true;
            }
            if (6 == motionEvent.getActionMasked() && this.isPinching) {
                this.isPinching = false;
                isRelease = true;
            }
        }
        return isRelease;
    }

    public Observable<MotionEvent> doubleTaps() {
        return this.doubleTapSubject;
    }

    public Observable<ScaleGestureDetector> scaleEvents() {
        return this.scaleSubject;
    }

    public Observable<MotionEvent> singleTaps() {
        return this.singleTapSubject;
    }

    public Observable<MotionEvent> singleTapUps() {
        return this.singleTapUpSubject;
    }

    public Observable<ConstantFunction> pinchReleases() {
        // Each call builds a new filtered stream over touchSubject. Subscribers receive a
        // ConstantFunction signal rather than the MotionEvent itself.
        return this.touchSubject.filter(this::isPinchRelease).map(ConstantFunction.asMapper());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            // Once a second finger is down, the parent is told not to intercept, so an enclosing
            // scroll or drag does not take over a pinch. The hold is lifted when a single-pointer
            // gesture ends or is cancelled.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        this.touchSubject.onNext(event);
        // The scale detector sees the event only when the tap detector did not handle it, so the
        // order of these two calls decides which gesture wins.
        boolean eventInProgress = this.tapGestureDetector.handleTouch(event);
        if (!eventInProgress) {
            eventInProgress = this.scaleGestureDetector.onTouchEvent(event);
        }
        // Returns true if either the base FrameLayout or one of the detectors consumed the event.
        return super.onTouchEvent(event) || eventInProgress;
    }
}
