/*
 * Drives camera preview, encoding and frame capture by forwarding nearly every request to a
 * dedicated CameraThread that the constructor starts, so the work runs asynchronously on that
 * thread through the CameraThread.CameraHandler proxy. Status getters instead read the
 * CameraSettings instance that was also handed to the thread. Requests that need an answer pass a
 * subject to the thread and return it as a Single or Completable, mostly observed on the Android
 * main thread. The expected order is attachView first and getRenderState last; once getRenderState
 * has run, attachView fails its state check, so an instance cannot be reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Pair;

import java.util.List;

import tv.periscope.android.graphics.GLRenderView;
import tv.periscope.android.graphics.RenderPipeline;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

public class CameraBroadcaster implements Broadcaster {
    /**
     * The same instance is given to the camera thread, so isRecording, isPaused, getBufferCount
     * and similar getters read the object the thread was built with.
     */
    private final CameraSettings encoderSettings;
    private final RenderPipeline renderView;
    private final CameraThread broadcaster;
    private final CameraThread.CameraHandler broadcasterProxy;
    /**
     * Set only by attachView, from the settings' isOpen flag after the view has been posted;
     * reported by isReady.
     */
    private boolean previewRunning;
    /**
     * One-way flag: once getRenderState sets it, shutdown is never posted again and attachView
     * rejects further use.
     */
    private boolean previewStopped;
    public CameraBroadcaster(Context context) {
        // Default camera manager and a buffer size of 0; this delegates to the five-argument
        // constructor, which adds FrameConsumer.CONVERTER.
        this(context, CameraManager.createDefault(), 0);
    }
    public CameraBroadcaster(Context context, CameraManager cameraManager, int bufferSize) {
        this(context, cameraManager, new DefaultEncoderFactory(), StreamConfig.builder().build(), bufferSize);
    }
    private CameraBroadcaster(Context context, CameraManager cameraManager, FrameConsumer frameConsumer, EncoderFactory encoderFactory, StreamConfig streamConfig, int bufferSize) {
        this.encoderSettings = new CameraSettings(streamConfig, bufferSize);
        renderView = new RenderPipeline();
        // The thread receives the application context rather than the caller's, plus renderView
        // and a second, separate RenderPipeline.
        broadcaster = new CameraThread(context.getApplicationContext(), cameraManager,
                encoderSettings, encoderFactory, new CodecFactory(), renderView, new RenderPipeline(),
                frameConsumer, new AudioFactory());
        // The thread is started before the handler proxy is built from it; every later post goes
        // through that proxy.
        broadcaster.start();
        broadcasterProxy = new CameraThread.CameraHandler(broadcaster);
    }
    public CameraBroadcaster(Context context, CameraManager cameraManager, EncoderFactory encoderFactory, StreamConfig streamConfig,
                             int bufferSize) {
        this(context, cameraManager, FrameConsumer.CONVERTER, encoderFactory, streamConfig,
                bufferSize);
    }

    /**
     * Blocks the calling thread until the camera reports stopped, and returns a placeholder so it
     * can serve as the Callable for Completable.fromCallable.
     */
    private Object awaitStopped() throws Exception {
        broadcaster.awaitCameraStopped();
        return NoValue.INSTANCE;
    }

    @Override
    public Completable getRenderState() {
        // Only the first call posts shutdown and then asks the thread to quit; later calls skip
        // straight to returning a new waiting Completable.
        if (!previewStopped) {
            previewStopped = true;
            Logger5.debug("CameraBroadcasterImpl", "stopPreview");
            broadcasterProxy.postShutdown();
            broadcaster.quitSafely();
        }

        // fromCallable is deferred, so the blocking wait runs on subscription, on whatever
        // scheduler the subscriber uses.
        return Completable.fromCallable(this::awaitStopped);
    }
    @Override
    public int getBufferCount() {
        return encoderSettings.getBufferCount();
    }
    @Override
    public void setMetadata(String metadata) {
        broadcasterProxy.postMetadataString(metadata);
    }
    @Override
    public boolean isRecording() {
        // Reads the same isOpen flag that attachView records in previewRunning.
        return encoderSettings.isOpen();
    }
    @Override
    public void setRotation(int descriptor) {
        Logger5.debug("CameraBroadcasterImpl", "setVideoBitrate");
        broadcasterProxy.postFrameRate(descriptor);
    }

    @Override
    public Single<Boolean> watchSurface(GLRenderView broadcastRendererInterface) {
        broadcasterProxy.postGlView( broadcastRendererInterface);
        // The blocking awaitCameraOpened call runs on the background scheduler and its Boolean
        // result is delivered on the main thread.
        return BackgroundExecutor.schedule(broadcaster::awaitCameraOpened, Schedulers.background())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public void setFrameListener(StreamConfig settings) {
        Logger5.debug("CameraBroadcasterImpl", "startEncoding");
        broadcasterProxy.postStartEncoding(settings);
    }
    @Override
    public void release() {
        Logger5.debug("CameraBroadcasterImpl", "resetVideoEncoder");
        broadcasterProxy.postResetVideoEncoder();
    }
    @Override
    public void setCodecCallback(Callback2 callback) {
        broadcasterProxy.postListener(callback);
    }
    @Override
    public Handler getHandler() {
        return Preconditions2.checkNotNull(broadcaster.getHandler());
    }
    @Override
    public void setBufferSize(int bufferSize) {
        Logger5.debug("CameraBroadcasterImpl", "setVideoRotation");
        broadcasterProxy.postPreviewUpdate(bufferSize);
    }
    @Override
    public StreamConfig getFrameProvider() {
        return encoderSettings.getStreamConfig();
    }
    @Override
    public void setDrawCallback(DrawCallback drawCallback) {
        // Unlike the other setters, this calls the thread directly, so the callback is set on the
        // caller's thread instead of being queued.
        broadcaster.setFrameCallback(drawCallback);
    }
    @Override
    public void setCropRegions(List<Rect> rects) {
        broadcasterProxy.postFaceRects(rects);
    }
    @Override
    public Pair<Completable, Single<Bitmap>> snapshotFrames(boolean aContext) {
        // The thread receives both subjects inside a PreviewState; the pair returns the
        // canceller's completion and the first bitmap, each observed on the main thread, and
        // firstOrError fails if the bitmap subject ends without emitting.
        final CompletableSubject canceller = CompletableSubject.create();
        final BehaviorSubject4<Bitmap> bitmap = BehaviorSubject4.create();
        broadcasterProxy.postFrameToSink(new PreviewState(canceller, bitmap, aContext));
        return Pair.create(canceller.observeOn(AndroidSchedulers.mainThread()).ignoreElements(),
                bitmap.observeOn(AndroidSchedulers.mainThread()).firstOrError());
    }
    @Override
    public int getDroppedCount() {
        Logger5.debug("CameraBroadcasterImpl", "getMaxZoom");
        return encoderSettings.getMaxZoom();
    }
    @Override
    public Single<Bitmap> observeBitmap() {
        BehaviorSubject4<Bitmap> bitmap = BehaviorSubject4.create();
        broadcasterProxy.postBitmap(bitmap);
        return bitmap.firstOrError();
    }
    @Override
    public void setQuality(int zoom) {
        Logger5.debug("CameraBroadcasterImpl", "setZoom: " + zoom);
        broadcasterProxy.postCameraZoom(zoom);
    }
    @Override
    public void pauseRendering() {
        Logger5.debug("CameraBroadcasterImpl", "stopEncoding");
        broadcasterProxy.postStopEncoding();
    }
    @Override
    public void setBufferListener(BufferListener bufferListener) {
        broadcasterProxy.postSettingsChange(bufferListener);
    }
    @Override
    public boolean isPaused() {
        // True for any positive zoom level: level 0 gives false, level 2 gives true.
        return encoderSettings.getZoomLevel() > 0;
    }
    @Override
    public void resumeRendering() {
        Logger5.debug("CameraBroadcasterImpl", "unmuteAudio");
        // Paired with startEncoding, which posts the same flag as true.
        broadcasterProxy.postEncodingFlag(false);
    }
    @Override
    public RenderPipeline getRenderer() {
        return this.renderView;
    }
    @Override
    public void stopEncoding() {
        broadcasterProxy.postRestartWithSettings();
    }
    @Override
    public void startEncoding() {
        Logger5.debug("CameraBroadcasterImpl", "muteAudio");
        broadcasterProxy.postEncodingFlag(true);
    }
    @Override
    public void flushBuffers() {
        Logger5.debug("CameraBroadcasterImpl", "resetCamera");
        // Hands the thread object itself to the proxy's restart call.
        broadcasterProxy.postRestartAndWait(this.broadcaster);
    }
    @Override
    public void setCaptureInterval(int facing) {
        Logger5.debug("CameraBroadcasterImpl", "setCameraFacing: " + facing);
        broadcasterProxy.postSelectCamera(facing);
    }
    @Override
    public Single<Bitmap> observeThumbnail(boolean start) {
        // Unlike snapshotFrames there is no observeOn here, so the bitmap reaches subscribers on
        // whichever thread emits it.
        BehaviorSubject4<Bitmap> b = BehaviorSubject4.create();
        broadcasterProxy.postPendingFrame(new PreviewState(b, start));
        return b.firstOrError();
    }
    @Override
    public boolean isReady() {
        return previewRunning;
    }
    @Override
    public CameraSettings getMediaConfig() {
        return encoderSettings;
    }
    @Override
    public void releaseResources() {
        broadcasterProxy.postStopCamera();
    }
    @Override
    public boolean attachView(GLRenderView renderView) {
        // Rejects any call after getRenderState has set previewStopped.
        Assertions.checkState(!previewStopped, "Cannot re-use CameraBroadcaster after calling stopPreview");
        broadcasterProxy.postGlViewAndWait(broadcaster, renderView);
        // isOpen is read only after the proxy call returns, so the result reflects the view posted
        // just above.
        boolean isOpen = encoderSettings.isOpen();
        Logger5.info("CameraBroadcasterImpl", "startPreview completed with: " + isOpen);
        previewRunning = isOpen;
        return isOpen;
    }

    @Override
    public void setFilterMode(int mode) {
        Logger5.debug("CameraBroadcasterImpl", "setPreviewRotation");
        broadcasterProxy.postDisplayRotation(mode);
    }

    @Override
    public void setTimestampFilter(FrameFilter filter) {
        broadcasterProxy.postCameraState(filter);
    }

    @Override
    public void requestSyncFrame() {
        broadcasterProxy.postRequestKeyFrame();
    }
}
