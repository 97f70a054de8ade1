/*
 * Declares a camera controller contract that reports camera state and broadcast state both as
 * current values and as RxJava Observable streams, with commands for capture, recording, preview
 * visibility, broadcasting, pausing and release.
 */
package unnamed;

public interface CameraStateController {
    io.reactivex.Observable<CameraState> cameraStateStream();

    CameraState getCameraState();

    void startCapture();

    void resetState();

    void startRecording();

    void stopRecording();

    void hidePreview();

    void showPreview();

    io.reactivex.Observable<BroadcastState> broadcastStateStream();

    BroadcastState getBroadcastState();

    void startBroadcast();

    void stopBroadcast();

    void release();

    void setPaused(boolean paused);

    void onCameraClosed();

    /**
     * Broadcast state is read and streamed apart from CameraState, through getBroadcastState and
     * broadcastStateStream.
     */
    enum BroadcastState {
        PREBROADCAST,
        CAPTURE,
        CONTEXT,
        CONTEXT_COMPLETE,
        BROADCASTING,
        CAPTURE_FAILED,
        EXTERNAL
    }

    enum CameraState {
        PREVIEW,
        PREVIEW_UNAVAILABLE,
        PHOTO_PENDING,
        VIDEO_PENDING,
        REVIEW,
        EXTERNAL_OR_NONE
    }
}
