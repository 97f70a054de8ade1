/*
 * Runs a dedicated looper thread that owns an Android camera, its GL texture and the MediaCodec
 * audio and video encoders for a capture pipeline. Other threads post numbered messages through
 * CameraHandler, and CameraMessageHandler runs the matching private method on this thread, so
 * camera, codec and most field state are touched from one thread. A camera frame arrives through
 * onFrameAvailable, is reposted here, and is drawn into the encoder's EGL context while an
 * optional GLRenderView draws the same texture through PreviewFrameRenderer. Callers block on
 * cameraLock through awaitCameraOpened or awaitCameraStopped until startCamera or stopCamera
 * signals.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.opengl.EGLConfig;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.graphics.GLRenderView;
import tv.periscope.android.graphics.LiveEventScribeClient;

class CameraThread extends HandlerThread implements SurfaceTexture.OnFrameAvailableListener {
    private final CameraMessageHandler messageCallback;
    private final Camera.CameraInfo cameraInfo;
    /**
     * Monitor for cameraRunning and stopRequested: startCamera and stopCamera call notifyAll on
     * it, and the two await methods wait on it.
     */
    private final Object cameraLock;
    /**
     * Guards previewRenderer, which openPreview replaces on this thread while
     * PreviewFrameRenderer.onDrawFrame reads it on the view's render thread.
     */
    private final Object previewLock;
    /**
     * Bounded at 45 entries, like audioBufferQueue; both queues are handed to the codec task and
     * the record task built in startAudioWorkers.
     */
    private final ArrayBlockingQueue<AudioSampleBuffer> videoBufferQueue;
    private final ArrayBlockingQueue<AudioSampleBuffer> audioBufferQueue;
    /**
     * Pending frame-capture requests: message 18 adds them here and drainFrameBitmap takes at most
     * one per drawn preview frame.
     */
    private final Queue<PreviewState> frameQueue;
    /**
     * The same list object is given to every muxer worker, so listeners added later through
     * message 10 are also pushed to a running muxer.
     */
    private final List<CameraPipeline.Callback2> listeners;
    private final CameraManager cameraOpener;
    private final Context context;
    private final CameraSettings cameraSettings;
    private final VideoEncoderFactory videoFactory;
    private final CodecFactory encoderFactory;
    private final AudioFactory audioFactory;

    private CameraHandler handler;
    private CameraTexture cameraTexture;
    private CameraDevice camera;
    private GLRenderView glView;

    private CameraPipeline.BitmapListener frameCallback;

    /**
     * Stays at -1 until the first startEncoding and is assigned only there, so every later audio
     * and surface worker gets the same time origin.
     */
    private long baseTimeNanos;
    private MediaCodecPump muxerWorker;
    private MediaCodecAudioWorker videoWorker;
    /**
     * Both set by createAudioRecorder and passed to the record task; duration is in nanoseconds.
     */
    private long audioBufferSamples;
    private long audioBufferDuration;
    private final CameraPipeline.FrameConsumer eglFactory;
    private AudioRecordWorker audioWorker;
    private AudioRecord audioRecord;
    private MediaCodec audioEncoder;
    /**
     * Last value from setEncodingFlag; each new record task starts with it.
     */
    private boolean encoding;
    private MediaCodec videoEncoder;
    private RotatableRenderer encoderRenderer;
    private VideoEncodeWorker surfaceEncoderWorker;
    private RotatableRenderer previewRenderer;
    private int cameraOrientation;
    private int cameraFacing;
    private int displayRotation;

    // EGL contexts
    private LiveEventScribeClient encodeEglContext;
    private LiveEventScribeClient renderEglContext;
    // state
    private volatile boolean cameraRunning;
    private volatile boolean stopRequested;
    /**
     * Decides per frame timestamp whether handleFrameAvailable draws or skips the texture;
     * PASS_THROUGH until message 23 replaces it.
     */
    private CameraPipeline.FrameFilter cameraState;
    /**
     * Chosen by startPreview; handleFrameAvailable and renderPreviewFrame use it as the draw size,
     * so it is ZERO until a preview has started.
     */
    private Size3 previewSize;
    private boolean previewEnabled;

    /**
     * Only stores collaborators and defaults; no camera, codec or GL object is created until
     * messages run on the started looper.
     */
    CameraThread(Context context, CameraManager cameraOpener, CameraSettings cameraSettings,
                 VideoEncoderFactory videoFactory, CodecFactory encoderFactory,
                 LiveEventScribeClient encodeEglContext,
                 LiveEventScribeClient renderEglContext, CameraPipeline.FrameConsumer eglFactory, AudioFactory audioFactory) {
        super("CameraThread");
        this.messageCallback = new CameraMessageHandler();
        this.cameraInfo = new Camera.CameraInfo();
        this.cameraLock = new Object();
        this.previewLock = new Object();
        this.videoBufferQueue = new ArrayBlockingQueue<>(45);
        this.audioBufferQueue = new ArrayBlockingQueue<>(45);
        this.frameQueue = new ArrayDeque<>();
        this.listeners = new ArrayList<>();
        this.cameraState = CameraPipeline.FrameFilter.PASS_THROUGH;
        this.frameCallback = CameraPipeline.BitmapListener.NOOP;
        this.previewSize = Size3.ZERO;
        this.previewEnabled = true;
        this.baseTimeNanos = -1L;
        this.context = context;
        this.cameraOpener = cameraOpener;
        this.cameraSettings = cameraSettings;
        this.audioFactory = audioFactory;
        this.videoFactory = videoFactory;
        this.encoderFactory = encoderFactory;
        this.encodeEglContext = encodeEglContext;
        this.renderEglContext = renderEglContext;
        this.eglFactory = eglFactory;
    }

    /**
     * Does nothing unless both a camera and a texture exist, so whichever of openCamera2 or
     * createCameraTexture runs second makes the binding.
     */
    private void setCameraPreviewTexture() {
        if (this.camera != null && this.cameraTexture != null) {
            try {
                this.camera.setPreviewTexture(this.cameraTexture.getSurfaceTexture());
            } catch (IOException e) {
                Logger5.error("CameraThread", "Failed to set surface texture on camera", e);
            }

        }
    }

    /**
     * On success the camera field becomes null so openCamera2 may run again; a failure is rethrown
     * unchecked and leaves the field set, which startCamera's catch then clears.
     */
    private void releaseCamera() {
        if (this.camera != null) {
            try {
                this.camera.stop();
                this.camera.release();
                this.camera = null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Sample rate 44100 and the same channel and format values go to both calls; the minimum size
     * is multiplied by 12. Example: a 3584-byte minimum becomes 43008 bytes, 21504 samples as half
     * the bytes, and 1e9 * 21504 / 44100 = 487619047 ns of buffer duration.
     */
    private AudioRecord createAudioRecorder() {
        int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
        minBufferSize *= 12;
        this.audioBufferSamples = (long) (minBufferSize / 2);
        this.audioBufferDuration = 1000000000L * this.audioBufferSamples / 44100L;
        return this.audioFactory.createAudioRecord(minBufferSize, 16, 2);
    }

    private CameraMessageHandler getMessageCallback() {
        return this.messageCallback;
    }

    /**
     * Runs on this thread for message 7; all drawing happens inside the encoder EGL context's
     * acquire callback, and nothing happens until createEncoders has made the camera texture.
     */
    private void handleFrameAvailable(final SurfaceTexture texture) {
        if (this.encodeEglContext != null && this.cameraTexture != null) {
            this.encodeEglContext.acquire(new LiveEventScribeClient.AcquireCallback() {
                @Override
                public void onAcquired() {
                    long timestamp = texture.getTimestamp();
                    // The timestamp is stored first so settings carry it whether the filter
                    // accepts the frame or not.
                    CameraThread.this.cameraSettings.setFrameTimestamp(timestamp);
                    if (CameraThread.this.cameraState.accept(timestamp)) {
                        CameraThread.this.cameraTexture.drawFrame(Size3.of(CameraThread.this.previewSize.getWidthDimension(), CameraThread.this.previewSize.getHeightDimension()), CameraThread.this.cameraSettings.getFrameIndex());
                    } else {
                        CameraThread.this.cameraTexture.skipFrame();
                    }

                    if (CameraThread.this.glView != null) {
                        CameraThread.this.glView.requestRender();
                    }

                    // The frame callback runs after the encoder draw and view render request,
                    // still inside the acquired context, so it can use the texture id.
                    CameraThread.this.renderPreviewFrame(texture, timestamp);
                }

                @Override
                public void onAcquireFailed() {
                    Logger5.warn("CameraThread", "onAcquireFailed handleFrame");
                }
            });
        }
    }

    /**
     * Reads the SurfaceTexture transform into a new 4x4 array each frame and hands texture id,
     * matrix, preview size, display rotation, sensor orientation and facing to frameCallback, a
     * no-op listener unless setFrameCallback replaced it.
     */
    private void renderPreviewFrame(SurfaceTexture texture, long timestamp) {
        if (this.cameraTexture != null) {
            float[] textureMatrix = new float[16];
            texture.getTransformMatrix(textureMatrix);
            this.frameCallback.onDraw(this.cameraTexture.getTextureId(), textureMatrix, Size3.of(this.previewSize.getWidthDimension(), this.previewSize.getHeightDimension()), timestamp, this.displayRotation, this.cameraInfo.orientation, this.cameraInfo.facing == 1);
        }
    }

    /**
     * Callers must release any open camera first; startCamera and restartCamera call releaseCamera
     * just before this. Capabilities are copied into settings right after opening, and face-count
     * and metadata limits only when the camera object implements those sink types.
     */
    private void openCamera2(int cameraId) {
        if (this.camera != null) {
            throw new IllegalStateException("openCamera() called with a camera already open");
        } else {
            this.camera = this.cameraOpener.getCamera();
            this.camera.open(this.getLooper(), cameraId, this.cameraInfo, this.cameraSettings);
            this.cameraSettings.setSupportedPreviewSizes(this.camera.getSupportedPreviewSizes());
            this.cameraSettings.setSupportedFpsRanges(this.camera.getSupportedFpsRanges());
            if (this.camera instanceof FaceRectSink) {
                this.cameraSettings.setMaxFaceCount(((FaceRectSink) this.camera).getMaxFaceCount());
            }

            if (this.camera instanceof MetadataSink) {
                this.cameraSettings.setMetadataLimit(((MetadataSink) this.camera).getMetadataLimit());
            }

            // Kept in fields so PreviewFrameRenderer can report them to settings on each drawn
            // frame.
            this.cameraFacing = this.cameraInfo.facing;
            this.cameraOrientation = this.cameraInfo.orientation;
            // Without a preview view the renderer does not report these, so report them here
            if (this.glView == null) {
                this.cameraSettings.setCameraFacing(this.cameraInfo.facing);
                this.cameraSettings.setCameraOrientation(this.cameraInfo.orientation);
            }
        }
    }

    /**
     * Asks the running video codec for a sync frame through the request-sync parameter; ignored
     * when no encoder exists.
     */
    private void requestKeyFrame() {
        if (this.videoEncoder != null) {
            Bundle parameters = new Bundle();
            parameters.putInt("request-sync", 0);
            this.videoEncoder.setParameters(parameters);
        }

    }

    /**
     * While encoding, the muxer and audio workers are stopped first, because stopAudioWorkers
     * releases and clears both the audio encoder and recorder that the new encoder and recorder
     * replace.
     */
    private void resetAudioEncoder() {
        if (this.audioEncoder != null) {
            Logger5.info("CameraThread", "resetAudioEncoder " + (this.cameraSettings.isEncoding() ? "Encoding" : "Not encoding"));
            if (this.cameraSettings.isEncoding()) {
                this.stopMuxer();
                this.stopAudioWorkers();
            }

            try {
                this.audioEncoder = this.audioFactory.createAudioEncoder(this.cameraSettings.getMediaConfig());
            } catch (IOException e) {
                Logger5.error("CameraThread", "Failed to create audio encoder", e);
            }

            // The pipeline is rebuilt only if the new encoder was created and encoding is on; the
            // muxer starts last so it gets the new audio encoder.
            if (this.audioEncoder != null && this.cameraSettings.isEncoding()) {
                this.audioRecord = this.createAudioRecorder();
                this.startAudioWorkers();
                this.startMuxer();
            }

        }
    }

    /**
     * Restarts the whole pipeline: stopEncoding clears the encoding flag, so the following
     * startEncoding takes its not-encoding branch with the stored config and builds a fresh video
     * encoder, because stopVideoEncoder nulled it.
     */
    private void resetVideoEncoder() {
        if (this.videoEncoder != null && this.encodeEglContext != null) {
            Logger5.info("CameraThread", "resetVideoEncoder " + (this.cameraSettings.isEncoding() ? "Encoding" : "Not encoding"));
            this.stopEncoding();

            try {
                this.startEncoding(this.cameraSettings.getMediaConfig());
            } catch (IOException e) {
                Logger5.errorWithCause("CameraThread", "start encoding failed", e);
            }

        }
    }

    /**
     * Only a different id reopens the camera; the same id leaves everything running.
     */
    private void selectCamera(int cameraId) {
        if (this.cameraSettings.getCameraId() != cameraId) {
            restartCamera(cameraId);
        }
    }

    /**
     * Turning the flag on only informs an existing record task; turning it off goes through
     * resetAudioEncoder, which rebuilds the audio side when settings still report encoding.
     */
    private void setEncodingFlag(boolean enabled) {
        this.encoding = enabled;
        if (enabled) {
            if (this.audioWorker != null) {
                this.audioWorker.setEncoding(true);
            }
        } else {
            this.resetAudioEncoder();
        }

    }

    /**
     * Needs both a recorder and an audio encoder, so a config without audio starts no audio
     * workers. The codec task is created, started and awaited before the record task that shares
     * its two queues.
     */
    private void startAudioWorkers() {
        if (this.audioRecord != null && this.audioEncoder != null) {
            this.videoWorker = this.encoderFactory.newDecodeTask(this.audioEncoder, this.audioBufferQueue, this.videoBufferQueue);
            this.videoWorker.start3();
            this.videoWorker.await();
            this.audioWorker = this.encoderFactory.newRecordTask(this.audioRecord, this.audioBufferQueue, this.videoBufferQueue, this.audioBufferSamples, this.audioBufferDuration, this.baseTimeNanos);
            this.audioWorker.setEncoding(this.encoding);
            this.audioWorker.start3();
            this.audioWorker.await();
        }

    }

    /**
     * Both flags are cleared first so a waiter in awaitCameraOpened keeps waiting until this
     * attempt ends. On success cameraRunning becomes true; on a runtime failure the camera is
     * dropped and stopRequested set, so awaitCameraOpened returns false.
     */
    private void startCamera() {
        this.cameraRunning = false;
        this.stopRequested = false;

        try {
            this.releaseCamera();
            this.openCamera2(this.cameraSettings.getCameraId());
            // createEncoders catches and logs its own exceptions, so a failure there does not stop
            // the preview from starting or cameraRunning from being set.
            this.createEncoders();
            this.startPreview();
            this.cameraRunning = true;
        } catch (RuntimeException e) {
            this.camera = null;
            this.stopRequested = true;
            Logger5.errorWithCause("CameraThread", "exception starting camera: ", e);
        }

        // Notifies in both outcomes so no waiter stays blocked after this attempt.
        synchronized (this.cameraLock) {
            this.cameraLock.notifyAll();
        }

    }

    /**
     * Runs from the encoder context's acquire callback in createEncoders. Any old texture is
     * released, with an IllegalStateException only printed, and the field is cleared in finally so
     * a failed release still leads to a new texture.
     */
    private void createCameraTexture() {
        if (this.camera != null) {
            if (this.cameraTexture != null) {
                try {
                    this.cameraTexture.release();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } finally {
                    this.cameraTexture = null;
                }
            }

            this.cameraTexture = new CameraTexture();
            Logger5.info("CameraThread", "new camera texture: " + this.cameraTexture);
            // A surface encoder that is already running must be told about the new texture,
            // because it was given the old one in startSurfaceEncoder.
            if (this.surfaceEncoderWorker != null) {
                this.surfaceEncoderWorker.sendFrame(this.cameraTexture);
            }
            this.cameraTexture.getSurfaceTexture().setOnFrameAvailableListener(this);
            this.setCameraPreviewTexture();
        }

    }

    /**
     * Order matters: the video encoder must exist before its input surface can back the encoder
     * EGL context, that context must be created before the render context shares it, and the
     * camera texture is built inside an acquire of that context. Any exception is caught and
     * logged here.
     */
    private void createEncoders() {
        try {
            StreamConfig config = this.cameraSettings.getMediaConfig();
            // Each codec or recorder is created only when missing, so a restart through message 6
            // reuses what already exists.
            if (this.audioRecord == null) {
                this.audioRecord = this.createAudioRecorder();
                Logger5.info("CameraThread", "created initial audio recorder");
            }

            if (this.audioEncoder == null) {
                this.audioEncoder = this.audioFactory.createAudioEncoder(config);
                Logger5.info("CameraThread", "created initial audio encoder");
            }

            if (this.videoEncoder == null) {
                this.videoEncoder = this.videoFactory.createEncoder(config);
                Logger5.info("CameraThread", "created initial video encoder");
            }

            // Created once; on failure the field is cleared before throwing, so later frame and
            // encoder code sees no encoder context.
            if (this.encodeEglContext != null && !this.encodeEglContext.isCreated()) {
                Surface inputSurface = this.videoEncoder.createInputSurface();
                if (!this.encodeEglContext.create(null, inputSurface)) {
                    this.encodeEglContext = null;
                    throw new RuntimeException("Failed to create video encoder context");
                }

                if (this.encodeEglContext.getEglContext() == null) {
                    this.encodeEglContext = null;
                    throw new RuntimeException("Video encoder EGLContext should not be null");
                }
            }

            this.encodeEglContext.acquire(new LiveEventScribeClient.AcquireCallback() {
                @Override
                public void onAcquired() {
                    if (encoderRenderer == null) {
                        encoderRenderer = new RotatableRenderer(CameraThread.this.context);
                        encoderRenderer.setText("Encoder");
                    }

                    CameraThread.this.createCameraTexture();
                }

                @Override
                public void onAcquireFailed() {
                    throw new RuntimeException("Unable to acquire video context");
                }
            });
            // The render context is created only when a view is attached, sharing the encoder
            // context, and the view is then given its factory, config chooser and renderer; frames
            // reach it through requestRender in handleFrameAvailable.
            if (this.renderEglContext != null && !this.renderEglContext.isCreated() && this.glView != null) {
                boolean created = this.renderEglContext.create(this.encodeEglContext, null);
                if (!created) {
                    throw new RuntimeException("Failed to create video render context");
                }

                this.glView.setEGLContextFactory(this.renderEglContext.getContextFactory());
                this.glView.setEGLConfigChooser(this.renderEglContext.getConfigChooser());
                this.glView.setRenderer(new PreviewFrameRenderer());
                this.glView.setRenderMode(0);

            }

            // previewEnabled starts true and is set true again by message 6 and releaseResources.
            if (this.previewEnabled) {
                this.encodeEglContext.acquire(new LiveEventScribeClient.AcquireCallback() {
                    @Override
                    public void onAcquired() {
                        CameraThread.this.openPreview();
                    }

                    @Override
                    public void onAcquireFailed() {
                        Logger5.warn("CameraThread", "onAcquiredFailed setupPreview");
                    }
                });
            }
        } catch (Exception e) {
            String message = "Failed to start camera: " + e;
            Logger5.errorWithCause("CameraThread", message, new Exception(message));
        }

    }

    /**
     * Holds previewLock while swapping so onDrawFrame never draws with a renderer that has been
     * released.
     */
    private void openPreview() {
        synchronized (this.previewLock) {
            if (this.previewRenderer != null) {
                this.previewRenderer.release();
                this.previewRenderer = null;
            }

            this.previewRenderer = new RotationAdjuster(this.context);
            this.previewRenderer.setText("Preview");
        }
    }

    /**
     * Needs both the video encoder and the encoder context. Render size, current camera texture
     * and encoder renderer are sent before start3, and the worker gets the shared baseTimeNanos.
     */
    private void startSurfaceEncoder(StreamConfig config) {
        if (this.videoEncoder != null && this.encodeEglContext != null) {
            this.surfaceEncoderWorker = this.encoderFactory.newFrameRenderer(this.videoEncoder, this.encodeEglContext, this.baseTimeNanos);
            this.surfaceEncoderWorker.sendRenderConfig(config.getSize());
            if (this.cameraTexture != null) {
                this.surfaceEncoderWorker.sendFrame(this.cameraTexture);
            }

            if (this.encoderRenderer != null) {
                this.surfaceEncoderWorker.sendOutput(this.encoderRenderer);
            }

            this.surfaceEncoderWorker.start3();
            this.surfaceEncoderWorker.await();
        }

    }

    /**
     * An unchanged rate does nothing; a new rate is stored in settings and then rebuilds the video
     * pipeline through resetVideoEncoder.
     */
    private void updateFrameRate(int frameRate) {
        StreamConfig config = this.cameraSettings.getMediaConfig();
        if (config.getFrameRate() != frameRate) {
            StreamConfig newConfig = config.toBuilder().setFrameRate(frameRate).build();
            this.cameraSettings.setMediaConfig(newConfig);
            this.resetVideoEncoder();
        }

    }

    /**
     * Settings record the zoom level only after the camera accepted it, and only while a camera is
     * open.
     */
    private void setCameraZoom(int level) {
        if (this.camera != null) {
            this.camera.setZoom(level);
            this.cameraSettings.setZoomLevel(level);
        }

    }

    /**
     * The audio encoder may be null here when the config has no audio, since startEncoding clears
     * it in that case.
     */
    private void startMuxer() {
        this.muxerWorker = this.encoderFactory.newMuxerHelper(this.videoEncoder, this.audioEncoder);
        this.muxerWorker.setListeners(this.listeners);
        this.muxerWorker.start3();
    }

    /**
     * Unlike startCamera, this keeps existing encoders and the texture, only rebinds the texture
     * to the new camera, and neither changes cameraRunning nor notifies waiters.
     */
    private void restartCamera(int id) {
        try {
            this.releaseCamera();
            this.openCamera2(id);
            this.setCameraPreviewTexture();
            this.startPreview();
        } catch (RuntimeException e) {
            Logger5.errorWithCause("CameraThread", "exception starting camera: ", e);
        }

    }

    /**
     * When already encoding, an identical config is a no-op and a different one goes through
     * updateEncodingConfig. Otherwise the config is stored first, so the early return via
     * resetVideoEncoder restarts with it: resetVideoEncoder calls stopEncoding, then this method
     * again, which now finds no video encoder and builds one.
     */
    private void startEncoding(StreamConfig config) throws IOException {
        Logger5.info("CameraThread", "startEncoding");
        StreamConfig original = this.cameraSettings.getMediaConfig();
        if (this.cameraSettings.isEncoding()) {
            if (original.equals(config)) {
                Logger5.info("CameraThread", "Already encoding with identical settings, no need to restart");
            } else {
                this.updateEncodingConfig(config);
            }

        } else {
            this.cameraSettings.setMediaConfig(config);
            // A config without audio drops both recorder and audio encoder references, so
            // startAudioWorkers will do nothing.
            if (!config.hasAudio()) {
                this.audioRecord = null;
            } else if (this.audioRecord == null) {
                this.audioRecord = this.createAudioRecorder();
            }

            if (!config.hasAudio()) {
                this.audioEncoder = null;
            } else if (this.audioEncoder == null) {
                this.audioEncoder = this.audioFactory.createAudioEncoder(config);
            }

            if (this.videoEncoder == null) {
                this.videoEncoder = this.videoFactory.createEncoder(config);
                // A newly created encoder gets a new input surface, attached to the existing
                // encoder context at the config's size.
                if (this.encodeEglContext != null) {
                    Surface inputSurface = this.videoEncoder.createInputSurface();
                    Size3 size = config.getSize();
                    this.encodeEglContext.attachSurface(inputSurface, size.getWidthDimension(), size.getHeightDimension());
                }
            } else if (!original.equals(config)) {
                this.resetVideoEncoder();
                return;
            }

            this.cameraSettings.setEncoding(true);
            if (this.baseTimeNanos == -1L) {
                this.baseTimeNanos = SystemClock.elapsedRealtimeNanos();
                long baseTimeMillis = TimeUnit.MILLISECONDS.convert(this.baseTimeNanos, TimeUnit.NANOSECONDS);
                Logger5.info("RTMP", "Base time: " + baseTimeMillis);
            }

            // Audio workers start before the surface encoder, and the muxer starts last once both
            // codecs exist.
            this.startAudioWorkers();
            this.startSurfaceEncoder(config);
            this.startMuxer();
        }
    }

    /**
     * The camera is stopped before a size is chosen and started again after; the size and an
     * active flag are then written to settings.
     */
    private void startPreview() {
        if (this.camera != null) {
            this.camera.stop();
            this.previewSize = this.camera.chooseSize(this.context, 24000, this.cameraInfo.orientation, this.cameraSettings.getPreviewConfig());
            Logger5.info("CameraThread", "Camera Resolution: " + this.previewSize);
            this.camera.start();
            this.cameraSettings.setPreviewSize(this.previewSize);
            this.cameraSettings.setPreviewActive(true);
        }
    }

    private void stopMuxer() {
        if (this.muxerWorker != null) {
            this.muxerWorker.stop();
            this.muxerWorker = null;
        }

    }

    /**
     * Signals under cameraLock so awaitCameraStopped, which waits for running false and stop
     * requested true, wakes.
     */
    private void stopCamera() {
        this.cameraSettings.setPreviewActive(false);
        this.releaseCamera();
        synchronized (this.cameraLock) {
            this.cameraRunning = false;
            this.stopRequested = true;
            this.cameraLock.notifyAll();
        }
    }

    /**
     * Settings stop reporting encoding first; the muxer is stopped before the audio and video
     * sides that feed it.
     */
    private void stopEncoding() {
        this.cameraSettings.setEncoding(false);
        this.stopMuxer();
        this.stopAudioWorkers();
        this.stopVideoEncoder();
    }

    /**
     * Both worker tasks are stopped before the audio encoder and recorder they use are released,
     * and every field is nulled so startAudioWorkers and createEncoders build new ones.
     */
    private void stopAudioWorkers() {
        if (this.videoWorker != null) {
            this.videoWorker.stop();
            this.videoWorker = null;
        }

        if (this.audioWorker != null) {
            this.audioWorker.stop();
            this.audioWorker = null;
        }

        if (this.audioEncoder != null) {
            this.audioEncoder.stop();
            this.audioEncoder.release();
            this.audioEncoder = null;
        }

        if (this.audioRecord != null) {
            this.audioRecord.release();
            this.audioRecord = null;
        }

    }

    /**
     * Clears view, listeners, pending captures and the frame filter. The encoder context is handed
     * to eglFactory.consume instead of being released here, and previewEnabled returns to true
     * when a preview renderer existed.
     */
    private void releaseResources() {
        this.glView = null;
        this.listeners.clear();
        this.frameQueue.clear();
        this.cameraState = CameraPipeline.FrameFilter.PASS_THROUGH;
        if (this.renderEglContext != null) {
            this.renderEglContext.release();
            this.renderEglContext = null;
        }

        if (this.previewRenderer != null) {
            this.previewRenderer.release();
            this.previewRenderer = null;
            this.previewEnabled = true;
        }

        if (this.encodeEglContext != null) {
            this.eglFactory.consume(this.encodeEglContext);
            this.encodeEglContext = null;
        }

        if (this.encoderRenderer != null) {
            this.encoderRenderer.release();
            this.encoderRenderer = null;
        }

    }

    /**
     * The worker drawing into the codec's input surface is stopped before the codec is stopped and
     * released.
     */
    private void stopVideoEncoder() {
        if (this.surfaceEncoderWorker != null) {
            this.surfaceEncoderWorker.stop();
            this.surfaceEncoderWorker = null;
        }

        if (this.videoEncoder != null) {
            this.videoEncoder.stop();
            this.videoEncoder.release();
            this.videoEncoder = null;
        }

        // Keep the encoder context bound to a placeholder surface while no encoder exists
        if (this.encodeEglContext != null && this.encodeEglContext.isCreated()) {
            Surface previewSurface = new Surface((new CameraTexture()).getSurfaceTexture());
            Size3 size = this.cameraSettings.getMediaConfig().getSize();
            // If the attach fails the new surface is released, since nothing else holds it.
            boolean attached = this.encodeEglContext.attachSurface(previewSurface, size.getWidthDimension(), size.getHeightDimension());
            if (!attached) {
                previewSurface.release();
            }
        }

    }

    /**
     * The old config is read before the new one is stored; a different config rebuilds the video
     * pipeline through resetVideoEncoder.
     */
    private void updateEncodingConfig(StreamConfig newConfig) {
        StreamConfig originalConfig = this.cameraSettings.getMediaConfig();
        this.cameraSettings.setMediaConfig(newConfig);
        if (!originalConfig.equals(newConfig)) {
            this.resetVideoEncoder();
        } else if (originalConfig.getBitrate() != newConfig.getBitrate()) {
            this.resetAudioEncoder();
        }

    }

    /**
     * Null until onLooperPrepared runs, so callers must start the thread and let its looper come
     * up first.
     */
    public Handler getHandler() {
        return this.handler;
    }

    public void setFrameCallback(CameraPipeline.BitmapListener callback) {
        this.frameCallback = callback;
    }

    /**
     * May be called on another thread; reposting as message 7 moves all texture and GL work onto
     * this thread. Frames arriving before the handler exists are dropped.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        if (this.handler != null) {
            this.handler.postFrameTexture(texture);
        }

    }

    /**
     * The handler is bound to this thread's looper, so it can only be built once the looper
     * exists.
     */
    @Override
    protected void onLooperPrepared() {
        this.handler = new CameraHandler(this);
    }

    /**
     * Marks stop requested before ending the looper, so the wait loops in awaitCameraOpened and
     * awaitCameraStopped see it when they next check.
     */
    @Override
    public boolean quit() {
        this.stopRequested = true;
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        this.stopRequested = true;
        return super.quitSafely();
    }

    /**
     * Returns when the camera is running or a stop was requested, reporting which; interruptions
     * are swallowed and the wait resumes.
     */
    boolean awaitCameraOpened() {
        synchronized (this.cameraLock) {
            while (!this.cameraRunning && !this.stopRequested) {
                try {
                    this.cameraLock.wait();
                } catch (InterruptedException e) {
                }
            }

            return this.cameraRunning;
        }
    }

    /**
     * Returns only once the camera is not running and a stop was requested; interruptions are
     * swallowed.
     */
    void awaitCameraStopped() {
        synchronized (this.cameraLock) {
            while (this.cameraRunning || !this.stopRequested) {
                try {
                    this.cameraLock.wait();
                } catch (InterruptedException e) {
                }
            }

        }
    }

    /**
     * Runs on the GLRenderView's render thread, so reads of the shared texture and renderers go
     * through previewLock.
     */
    private class PreviewFrameRenderer implements GLRenderView.Renderer {
        private Size3 surfaceSize;

        private PreviewFrameRenderer() {
            this.surfaceSize = Size3.ZERO;
        }

        @Override
        public void onSurfaceCreated(EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            // Stored so captured frames are drawn at the view's surface size.
            this.surfaceSize = Size3.of(width, height);
        }

        /**
         * A capture request is drained only after a preview frame was actually drawn, and facing
         * and orientation are reported to settings on each draw.
         */
        @Override
        public void onDrawFrame() {
            synchronized (previewLock) {
                CameraTexture cameraTexture = CameraThread.this.cameraTexture;
                RotatableRenderer previewFrameRenderer = CameraThread.this.previewRenderer;
                int cameraID = cameraSettings.getCameraId();
                if (cameraTexture != null && previewFrameRenderer != null) {
                    previewFrameRenderer.setMirrored(cameraID == Camera.CameraInfo.CAMERA_FACING_FRONT);
                    previewFrameRenderer.setScale(cameraID);
                    previewFrameRenderer.setRotation(CameraThread.this.displayRotation);
                    previewFrameRenderer.draw(cameraTexture);
                    this.drainFrameBitmap();
                }

                if (CameraThread.this.encoderRenderer != null) {
                    boolean mirrorEncoder = cameraID == Camera.CameraInfo.CAMERA_FACING_FRONT && cameraSettings.getMediaConfig().isVideoEnabled();
                    CameraThread.this.encoderRenderer.setMirrored(mirrorEncoder);
                }

                cameraSettings.setCameraFacing(cameraFacing);
                cameraSettings.setCameraOrientation(cameraOrientation);
            }
        }

        /**
         * Takes at most one pending capture per frame. A request that pauses the preview posts
         * message 2 to stop the camera, and the drawn surface is then delivered to the request's
         * bitmap subject.
         */
        private void drainFrameBitmap() {
            PreviewState state = frameQueue.poll();
            if (state != null) {
                if (state.isPausePreview()) {
                    Preconditions2.checkNotNull(handler).postStopPreview();
                }

                BehaviorSubject4<Bitmap> result = state.getBitmapSubject();
                ImageHelper.forSize(this.surfaceSize).draw(result);
            }
        }
    }

    /**
     * Every post method maps one operation to a message code handled by CameraMessageHandler on
     * the camera thread's looper.
     */
    static class CameraHandler extends Handler {
        CameraHandler(CameraThread thread) {
            // The thread's looper must already exist, which is why CameraThread builds this in
            // onLooperPrepared.
            super(thread.getLooper(), thread.getMessageCallback());
        }

        void postShutdown() {
            this.sendEmptyMessage(1);
        }

        void postListener(CameraPipeline.Callback2 listener) {
            this.sendMessage(this.obtainMessage(10, listener));
        }

        void postFrameToSink(PreviewState listener) {
            this.sendMessage(this.obtainMessage(20, listener));
        }

        void postPendingFrame(PreviewState frame) {
            this.sendMessage(this.obtainMessage(18, frame));
        }

        void postBitmap(BehaviorSubject4<Bitmap> bitmap) {
            this.sendMessage(this.obtainMessage(19, bitmap));
        }

        void postFrameTexture(SurfaceTexture texture) {
            this.sendMessage(this.obtainMessage(7, texture));
        }

        void postEncodingFlag(boolean enabled) {
            this.sendMessage(this.obtainMessage(13, Boolean.valueOf(enabled)));
        }

        void postStopPreview() {
            this.sendEmptyMessage(2);
        }

        void postRequestKeyFrame() {
            this.sendEmptyMessage(24);
        }

        void postRestartCamera() {
            this.sendEmptyMessage(6);
        }

        /**
         * Blocks the caller until the restart either opens the camera or fails.
         */
        void postRestartAndWait(CameraThread thread) {
            this.postRestartCamera();
            thread.awaitCameraOpened();
        }

        void postResetVideoEncoder() {
            this.sendEmptyMessage(15);
        }

        void postSelectCamera(int cameraId) {
            this.sendMessage(this.obtainMessage(11, Integer.valueOf(cameraId)));
        }

        void postMetadataString(String metadata) {
            this.sendMessage(this.obtainMessage(22, metadata));
        }

        void postFaceRects(List<Rect> faceRects) {
            this.sendMessage(this.obtainMessage(21, faceRects));
        }

        public void postCameraState(CameraPipeline.FrameFilter state) {
            this.sendMessage(this.obtainMessage(23, state));
        }

        public void postSettingsChange(CameraPipeline.BufferListener listener) {
            this.sendMessage(this.obtainMessage(25, listener));
        }

        void postDisplayRotation(int rotation) {
            this.sendMessage(this.obtainMessage(8, Integer.valueOf(rotation)));
        }

        void postFrameRate(int frameRate) {
            this.sendMessage(this.obtainMessage(14, Integer.valueOf(frameRate)));
        }

        void postPreviewUpdate(int rotation) {
            this.sendMessage(this.obtainMessage(9, Integer.valueOf(rotation)));
        }

        void postCameraZoom(int zoomLevel) {
            this.sendMessage(this.obtainMessage(12, Integer.valueOf(zoomLevel)));
        }

        void postRestartWithSettings() {
            this.sendEmptyMessage(4);
        }

        void postStartEncoding(StreamConfig config) {
            this.sendMessage(this.obtainMessage(16, config));
        }

        void postGlView(GLRenderView glView) {
            this.sendMessage(this.obtainMessage(0, glView));
        }

        /**
         * Blocks the caller until startCamera, run by message 0, signals success or failure; the
         * returned flag is not passed back.
         */
        void postGlViewAndWait(CameraThread thread, GLRenderView glView) {
            this.postGlView(glView);
            thread.awaitCameraOpened();
        }

        void postStopCamera() {
            this.sendEmptyMessage(5);
        }

        void postStopEncoding() {
            this.sendEmptyMessage(17);
        }
    }

    /*
    使用CameraHandler发送message，CameraMessageHandler接收，并分配不同事件执行操作
     */
    private class CameraMessageHandler implements Handler.Callback {
        private CameraMessageHandler() {
        }

        /**
         * Every message is logged except code 7, which arrives once per camera frame. Returning
         * true means no further handling runs for any code, unknown codes included.
         */
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 7) {
                Logger5.warn("CameraThread", "Thread=" + Thread.currentThread().getName() + ", handleMessage: " + message.what);
            }

            switch (message.what) {
                case 0: //将GLRenderView对象存入，openCamera,startPreview,创建encoding
                    // Stored before startCamera because openCamera2 and createEncoders branch on
                    // whether a view is attached.
                    glView = (GLRenderView) message.obj;
                    startCamera();
                    break;
                case 1: //关闭camera并且释放资源
                    stopCamera();
                    releaseResources();
                    break;
                case 2: //停止preview
                    if (camera != null) {
                        camera.stop();
                    }
                    break;
                // Restarts the preview with a freshly chosen size on the current camera.
                case 3: //重新startPreview
                    startPreview();
                    break;
                case 4: //关闭camera，根据cameraID重新打开camera
                    restartCamera(cameraSettings.getCameraId());
                    break;
                case 5: //关闭camera
                    stopCamera();
                    break;
                case 6: //关闭camera，previewEnable复原，重新开启camera
                    stopCamera();
                    // Reset between stop and start so the restarted camera always gets a preview
                    // renderer.
                    previewEnabled = true;
                    startCamera();
                    break;
                case 7: //处理新的相机帧
                    SurfaceTexture surfaceTexture = (SurfaceTexture) message.obj;
                    handleFrameAvailable(surfaceTexture);
                    break;
                case 8: //设置displayRotation变量
                    displayRotation = (int) message.obj;
                    break;
                case 9: //设置encoderRenderer当前的角度
                    if (encoderRenderer != null) {
                        encoderRenderer.setRotation((int) message.obj);
                    }
                    break;
                case 10: //添加Listener，设置Muxer回调函数
                    CameraPipeline.Callback2 listener = (CameraPipeline.Callback2) message.obj;
                    listeners.add(listener);
                    if (muxerWorker != null) {
                        muxerWorker.setListeners(listeners);
                    }
                    break;
                case 11: //更改cameraID
                    int cameraId = (int) message.obj;
                    selectCamera(cameraId);
                    break;
                // Applied only while a camera is open.
                case 12:
                    int level = (int) message.obj;
                    setCameraZoom(level);
                    break;
                // True marks the record task as encoding; false rebuilds the audio encoder.
                case 13:
                    boolean on = (boolean) message.obj;
                    setEncodingFlag(on);
                    break;
                // A rate equal to the stored one leaves the encoder untouched.
                case 14:
                    int frameRate = (int) message.obj;
                    updateFrameRate(frameRate);
                    break;
                case 15: //重设视频相关编码
                    resetVideoEncoder();
                    break;
                case 16: //CAMERAHANDLER发送
                    try {
                        StreamConfig config = (StreamConfig) message.obj;
                        startEncoding(config);
                    } catch (IOException e) {
                        Logger5.errorWithCause("CameraThread", "start encoding failed", e);
                    }
                    break;
                case 17: //停止encoding
                    Logger5.info("CameraThread", "stop encoding");
                    stopEncoding();
                    break;
                case 18: //添加frame并入队
                    PreviewState frameToSink = (PreviewState) message.obj;
                    frameQueue.add(frameToSink);
                    break;
                case 19: //入队
                    // The bitmap is only taken for queueing while a surface encoder runs;
                    // otherwise the message is dropped.
                    if (surfaceEncoderWorker != null) {
                        BehaviorSubject4<Bitmap> frameBitmap = (BehaviorSubject4) ObjectUtils.requireNonNull(message.obj);
                        surfaceEncoderWorker.queueFrame(frameBitmap);
                    }
                    break;
                case 20: //若camera是FrameSink，向camera发送frame
                    PreviewState framePreview = (PreviewState) message.obj;
                    if (camera instanceof FrameSink) {
                        FrameSink frameSink = (FrameSink)camera;
                        frameSink.offer(framePreview);
                    }
                    break;
                case 21: //若camera是FaceRectSink，设置FaceRects list
                    if (camera instanceof FaceRectSink) {
                        FaceRectSink frameSink = (FaceRectSink)camera;
                        List<Rect> fr = (List<Rect>) ObjectUtils.requireNonNull(message.obj);
                        frameSink.setFaceRects(fr);
                    }
                    break;
                case 22: //写metadata
                    if (camera instanceof MetadataSink) {
                        MetadataSink metadataSink = (MetadataSink)camera;
                        String md = (String) message.obj;
                        metadataSink.writeMetadata(md);
                    }
                    break;
                case 23: //更改camerastate
                    cameraState = (CameraPipeline.FrameFilter) ObjectUtils.requireNonNull(message.obj);
                    break;
                case 24: //requestkeyframe
                    requestKeyFrame();
                    break;
                // The buffer listener goes straight to the camera as its preview callback, and is
                // dropped when no camera is open.
                case 25:
                    if (camera != null) {
                        CameraPipeline.BufferListener listener2 = (CameraPipeline.BufferListener) message.obj;
                        camera.setPreviewCallback(listener2);
                    }
                    break;
                default:
                    AppLogger.logError("CameraThread", "Thread=" + Thread.currentThread().getName() + ", handleMessage: Wrong message type");
            }

            return true;
        }
    }
}
