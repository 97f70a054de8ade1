/*
 * Draws video frames from a SurfaceTexture through an external texture with a ProjectionDrawer,
 * applying orientation rotation and per-frame projection data. createSurfaceTexture must run
 * first, in a GL context; it sets up the drawer, the texture and the frame listener.
 * onFrameAboutToRender records timing values and projection changes keyed by presentation time,
 * and the frame listener only raises frameAvailable. drawFrame then latches the new image, looks
 * up the rotation and projection for its timestamp, and draws. The atomic flags and volatile
 * textureId let those callbacks hand state to drawFrame without locks.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.android.exoplayer2.Format;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.Objects;

final class SurfaceTextureRenderer implements MotionListener, FrameMetadataListener {
    private final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * Starts true so the first latched frame resets transformMatrix to identity. reset sets it
     * again.
     */
    private final AtomicBoolean identityPending = new AtomicBoolean(true);
    private final ProjectionDrawer renderer = new ProjectionDrawer();
    private final RotationTracker orientationTracker = new RotationTracker();
    /**
     * Keyed by presentation time. It holds the first long argument of onFrameAboutToRender, which
     * drawFrame later passes to RotationTracker as its time.
     */
    private final TimedRingBuffer<Long> presentationTimes = new TimedRingBuffer<>();
    private final TimedRingBuffer<VideoProjection> frameConfigs = new TimedRingBuffer<>();
    private final float[] transformMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];
    private int oesTextureId;
    private SurfaceTexture surfaceTexture;
    /**
     * Fallback used by updateSourceFormat when the stereo mode arrives as -1.
     */
    private volatile int textureId = 0;
    /**
     * Last projection bytes and id, compared in updateSourceFormat so an unchanged format queues
     * no new projection.
     */
    private byte[] lastData;
    private int lastTextureId = -1;

    public SurfaceTextureRenderer() {
    }

    public void drawFrame(float[] viewMatrix, boolean rightEye) {
        GLES20.glClear(16384);
        GlHelper.checkError();
        // compareAndSet consumes the flag, so each available frame is latched once. Without a new
        // frame, the last texture is redrawn with the current transform and projection.
        if (this.frameAvailable.compareAndSet(true, false)) {
            SurfaceTexture surfaceTexture = Objects.requireNonNull(this.surfaceTexture);
            surfaceTexture.updateTexImage();
            GlHelper.checkError();
            if (this.identityPending.compareAndSet(true, false)) {
                Matrix.setIdentityM(this.transformMatrix, 0);
            }
            long timestamp = surfaceTexture.getTimestamp();
            // If no timing entry precedes this timestamp, transformMatrix keeps its previous
            // rotation.
            Long before = this.presentationTimes.getBefore(timestamp);
            if (before != null) {
                this.orientationTracker.getRotationMatrix(this.transformMatrix, before.longValue());
            }
            // A projection is applied only when one is queued for this timestamp; otherwise the
            // drawer keeps its current projection.
            VideoProjection pollBefore = this.frameConfigs.pollBefore(timestamp);
            if (pollBefore != null) {
                this.renderer.setProjection(pollBefore);
            }
        }
        // The drawn matrix is viewMatrix × transformMatrix, so the orientation rotation is applied
        // before the view.
        Matrix.multiplyMM(this.mvpMatrix, 0, viewMatrix, 0, this.transformMatrix, 0);
        this.renderer.draw(this.oesTextureId, this.mvpMatrix, rightEye);
    }

    @Override
    public void onFrameAboutToRender(long lastData, long presentationTimeUs, Format mediaTrack, MediaFormat mediaFormat) {
        this.presentationTimes.put(presentationTimeUs, lastData);
        // Passes the track's stereoMode as updateSourceFormat's second argument.
        updateSourceFormat(mediaTrack.projectionData, mediaTrack.stereoMode, presentationTimeUs);
    }

    /**
     * Must run before a frame can be latched, because drawFrame requires surfaceTexture to be
     * non-null once frameAvailable is set.
     */
    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        GlHelper.checkError();
        this.renderer.init();
        GlHelper.checkError();
        int textureName = GlHelper.createExternalTexture();
        this.oesTextureId = textureName;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
        this.surfaceTexture = surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public final void onFrameAvailable(SurfaceTexture texture) {
                SurfaceTextureRenderer.this.onFrameAvailable(texture);
            }
        });
        return this.surfaceTexture;
    }

    /**
     * Takes effect only at the next format update whose stereo mode is -1.
     */
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    @Override
    public void onOrientation(long timestamp, float[] values) {
        this.orientationTracker.setRotation(timestamp, values);
    }

    /**
     * Clears timing entries and orientation and re-arms the identity reset. frameConfigs is not
     * cleared, so queued projections stay.
     */
    @Override
    public void reset() {
        this.presentationTimes.clear();
        this.orientationTracker.reset();
        this.identityPending.set(true);
    }

    private void updateSourceFormat(byte[] data, int textureId, long pts) {
        byte[] lastData = this.lastData;
        int previousTextureId = this.lastTextureId;
        this.lastData = data;
        if (textureId == -1) {
            textureId = this.textureId;
        }
        this.lastTextureId = textureId;
        // Arrays.equals treats two null arrays as equal, so repeated null data with the same id
        // also returns early.
        if (previousTextureId == textureId && Arrays.equals(lastData, this.lastData)) {
            return;
        }
        VideoProjection projection = null;
        byte[] projectionData = this.lastData;
        if (projectionData != null) {
            projection = ProjectionParser.parse(projectionData, this.lastTextureId);
        }
        // Null data, a parse that yields null, or an unsupported projection all fall back to
        // VideoProjection.createDefault with the current id.
        if (projection == null || !ProjectionDrawer.isSupported(projection)) {
            projection = VideoProjection.createDefault(this.lastTextureId);
        }
        this.frameConfigs.put(pts, projection);
    }

    /**
     * Only raises the flag; the texture update happens later in drawFrame.
     */
    private void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.frameAvailable.set(true);
    }
}
