/*
 * Handles each new camera frame from a surface texture source. It updates frame-interval timing,
 * latches the new image into the shared texture holder under that texture's monitor, and wakes the
 * GL render thread. It then hands the frame, with its transform, size, timestamp and orientation,
 * to the frame consumer. Threads waiting on the texture monitor learn of a drawable frame through
 * frameAvailable and notifyAll. Frames the throttle rejects are still latched and dispatched to
 * the consumer, but they are not flagged to waiters.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import tv.periscope.android.graphics.GLRenderView;
import tv.periscope.android.graphics.SurfaceTextureSource;

public final class CameraFrameListener implements SurfaceTextureSource.FrameListener {
    public final CameraPreviewState renderer;
    public final SurfaceTexture surfaceTexture;

    public CameraFrameListener(CameraPreviewState renderer, SurfaceTexture surfaceTexture) {
        this.renderer = renderer;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void onFrameAvailable() {
        long timestamp = surfaceTexture.getTimestamp();
        FrameTimingStats timingStats = renderer.timingStats;
        // A zero last timestamp means no earlier frame, so no interval is recorded. For example, a
        // previous timestamp of 100000000 and a new one of 133000000 give an interval of 33000000
        // ns.
        if (timingStats.lastTimestamp != 0) {
            timingStats.frameInterval = timestamp - timingStats.lastTimestamp;
        }
        timingStats.lastTimestamp = timestamp;
        boolean shouldDrawFrame = renderer.frameThrottle.shouldDraw(timestamp);
        if (shouldDrawFrame) {
            CameraPreviewState cameraPreviewState = renderer;
            SurfaceTextureHolder surfaceTextureHolder = cameraPreviewState.surfaceTextureHolder;
            Dimensions bufferDimensions = cameraPreviewState.previewSize;
            Dimensions cameraDimensions = Dimensions.create(bufferDimensions.width, bufferDimensions.height);
            int frameCount = renderer.timingStats.frameCount;
            // Size, frame number and the available flag are written inside the same monitor as
            // updateTexImage, so a waiting thread sees them matching the latched image.
            synchronized (surfaceTextureHolder.surfaceTexture) {
                surfaceTextureHolder.surfaceTexture.updateTexImage();
                surfaceTextureHolder.frameSize = cameraDimensions;
                surfaceTextureHolder.frameNumber = frameCount;
                surfaceTextureHolder.frameAvailable = true;
                surfaceTextureHolder.surfaceTexture.notifyAll();
            }
        } else {
            // The image is still latched so the texture moves on to the newest frame, but
            // frameAvailable is not set and no waiter is notified.
            SurfaceTextureHolder surfaceTextureHolder2 = renderer.surfaceTextureHolder;
            synchronized (surfaceTextureHolder2.surfaceTexture) {
                surfaceTextureHolder2.surfaceTexture.updateTexImage();
            }
        }
        GLRenderView renderView = renderer.renderView;
        if (renderView != null) {
            GLRenderView.RenderThread renderThread = renderView.renderThread;
            if (renderThread != null) {
                GLRenderView.ThreadManager threadManager = GLRenderView.threadManager;
                // The render request flag is set under the shared thread manager lock and all of
                // its waiters are woken, so the render thread sees the request.
                synchronized (threadManager) {
                    renderThread.renderRequested = true;
                    threadManager.notifyAll();
                }
            }
        }
        CameraPreviewState renderer = this.renderer;
        SurfaceTexture surfaceTexture2 = this.surfaceTexture;
        // Frames reach the consumer only while both a texture holder and a camera session exist.
        // The 16-float array receives the 4x4 texture transform. The last two arguments are the
        // inverse of the session's mirroring and whether the camera's facing equals 1
        // (CAMERA_FACING_FRONT).
        if (!(renderer.surfaceTextureHolder == null || renderer.cameraSession == null)) {
            float[] transformMatrix = new float[16];
            surfaceTexture2.getTransformMatrix(transformMatrix);
            FrameDispatcher.Callback frameConsumer = renderer.frameConsumer;
            int textureId = renderer.surfaceTextureHolder.textureId;
            Dimensions bufferDimensions2 = renderer.previewSize;
            Dimensions cameraDimensions2 = Dimensions.create(bufferDimensions2.width, bufferDimensions2.height);
            int rotation = renderer.rotation;
            Camera.CameraInfo cameraInfo = renderer.cameraInfo;
            int orientation = cameraInfo.orientation;
            frameConsumer.onFrame(textureId, transformMatrix, cameraDimensions2, timestamp, rotation, orientation,
                    !renderer.cameraSession.isMirrored(), cameraInfo.facing == 1);
        }
    }

    @Override
    public final void onAcquireFailed() {
        AppLog.debug("CameraThread", "onAcquireFailed handleFrame");
    }
}
