/*
 * Holds two BehaviorSubjects, one for the broadcast controls state and one for the camera media
 * state, both seeded from the capture source. Controller methods push new values into them, and
 * the two stream methods emit only later changes, delivered on the given scheduler. A save/restore
 * callback writes both states into a Bundle by enum name and reads them back. A flag set by
 * hidePreview or onCaptureFailed lets the next onCameraClosed return to CAPTURE and PREVIEW.
 */
package unnamed;

import android.os.Bundle;
import io.reactivex.subjects.BehaviorSubject;

/**
 * CaptureControlState implements a default CameraStateController which allows the underlying implementation
 * to change states. It is up to the implementation to manage the state correctly, as state changes are not validated.
 */
public class CaptureControlState implements CameraStateController {

    private final WorkScheduler scheduler;
    private final BehaviorSubject<BroadcastState> controlsState;
    private final BehaviorSubject<CameraState> mediaState;

    /**
     * Set by hidePreview and onCaptureFailed, cleared by onCameraClosed when it performs its
     * reset.
     */
    private boolean contextComplete;

    public CaptureControlState(FeedItems captureSource, WorkScheduler scheduler2, StateNotifier restorer) {
        scheduler = scheduler2;
        // CAMERA and HANDS_FREE start in CAPTURE/PREVIEW, LIVE in PREBROADCAST/PREVIEW, and any
        // other source, null included, in EXTERNAL/EXTERNAL_OR_NONE.
        if (captureSource == FeedItems.CAMERA || captureSource == FeedItems.HANDS_FREE) {
            controlsState = BehaviorSubject.createDefault(BroadcastState.CAPTURE);
            mediaState = BehaviorSubject.createDefault(CameraState.PREVIEW);
        } else if (captureSource == FeedItems.LIVE) {
            controlsState = BehaviorSubject.createDefault(BroadcastState.PREBROADCAST);
            mediaState = BehaviorSubject.createDefault(CameraState.PREVIEW);
        } else {
            controlsState = BehaviorSubject.createDefault(BroadcastState.EXTERNAL);
            mediaState = BehaviorSubject.createDefault(CameraState.EXTERNAL_OR_NONE);
        }
        restorer.subscribeAll(new BundleCallback() {
            @Override
            public void onSaveState(Bundle bundle) {
                // Stored as enum names so that onRestoreState can parse them back with valueOf.
                bundle.putString("controls_state", ((BroadcastState) CaptureControlState.this.controlsState.getValue()).toString());
                bundle.putString("media_state", ((CameraState) CaptureControlState.this.mediaState.getValue()).toString());
            }

            @Override
            public void onRestoreState(Bundle bundle) {
                // valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException when the key is absent and getString returns null.
                CaptureControlState.this.controlsState.onNext(BroadcastState.valueOf(bundle.getString("controls_state")));
                CaptureControlState.this.mediaState.onNext(CameraState.valueOf(bundle.getString("media_state")));
            }
        });
    }

    @Override
    public void startCapture() {
        mediaState.onNext(CameraState.PHOTO_PENDING);
    }

    @Override
    public void startRecording() {
        controlsState.onNext(BroadcastState.BROADCASTING);
    }

    @Override
    public void stopRecording() {
        mediaState.onNext(CameraState.PREVIEW);
    }

    @Override
    public io.reactivex.Observable<CameraState> cameraStateStream() {
        // distinctUntilChanged drops repeated pushes, then skip(1) drops the current value the
        // subject replays on subscribe. Example: current PREVIEW, then PREVIEW and REVIEW pushed,
        // gives subscribers only REVIEW.
        return mediaState.distinctUntilChanged().skip(1L).observeOn(scheduler);
    }

    @Override
    public CameraState getCameraState() {
        return (CameraState) mediaState.getValue();
    }

    @Override
    public void showPreview() {
        controlsState.onNext(BroadcastState.CONTEXT);
        // Only a pending video moves to REVIEW; every other camera state is left as it is.
        if (CameraState.VIDEO_PENDING == getCameraState()) {
            mediaState.onNext(CameraState.REVIEW);
        }
    }

    @Override
    public void hidePreview() {
        contextComplete = true;
        controlsState.onNext(BroadcastState.CONTEXT_COMPLETE);
    }

    @Override
    public void resetState() {
        controlsState.onNext(BroadcastState.EXTERNAL);
        mediaState.onNext(CameraState.EXTERNAL_OR_NONE);
    }

    @Override
    public BroadcastState getBroadcastState() {
        return (BroadcastState) controlsState.getValue();
    }

    @Override
    public void onCaptureFailed() {
        contextComplete = true;
        controlsState.onNext(BroadcastState.CAPTURE_FAILED);
        mediaState.onNext(CameraState.PREVIEW_UNAVAILABLE);
    }

    @Override
    public void stopBroadcast() {
        mediaState.onNext(CameraState.REVIEW);
    }

    @Override
    public void onCameraClosed() {
        // Acts only after a hidden preview or failed capture; clearing the flag makes a second
        // close do nothing.
        if (contextComplete) {
            contextComplete = false;
            controlsState.onNext(BroadcastState.CAPTURE);
            mediaState.onNext(CameraState.PREVIEW);
        }
    }

    @Override
    public void setPaused(boolean paused) {
        // Paused selects PREBROADCAST, otherwise CAPTURE; the camera state returns to PREVIEW in
        // both cases.
        controlsState.onNext(paused ? BroadcastState.PREBROADCAST : BroadcastState.CAPTURE);
        mediaState.onNext(CameraState.PREVIEW);
    }

    @Override
    public io.reactivex.Observable<BroadcastState> broadcastStateStream() {
        return controlsState.distinctUntilChanged().skip(1L).observeOn(scheduler);
    }

    @Override
    public void release() {
        // In the CONTEXT broadcast state the camera moves to REVIEW, in any other state to
        // VIDEO_PENDING.
        if (BroadcastState.CONTEXT == getBroadcastState()) {
            mediaState.onNext(CameraState.REVIEW);
        } else {
            mediaState.onNext(CameraState.VIDEO_PENDING);
        }
    }
}
