/*
 * Connects the broadcaster's encoder callbacks to an RTMP publisher, a local video recorder and a
 * bitrate controller, while a WebRTC guest client runs beside them. A typical sequence is start4,
 * then configureEncoding, then startPublisher on the main thread, then startBroadcast, and finally
 * finishBroadcast or endBroadcast. Encoded audio and video reach onOutputBuffer and onFrame, and
 * they are forwarded only while a publisher exists. A stats poller runs every five seconds on the
 * handler and feeds measured upload rates back into encoder settings and stream metadata. An
 * orientation listener updates the rotation metadata and flips the render orientation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Message;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.widget.Toast;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.webrtc.EglBase;

import tv.periscope.android.video.BitrateController;
import tv.periscope.android.video.BufferProperties;
import tv.periscope.android.video.RTMPPublisher;
import tv.periscope.android.video.VideoRecorder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class BroadcasterVideoController
    implements Broadcaster.Callback2, Broadcaster.FrameFilter {

  /**
   * User actions forwarded on the event stream; handleEvent maps each incoming event type to the
   * constant of the same name.
   */
  enum ActionType {
    CANCEL_STREAM, HANGUP, VIEW_PROFILE, BLOCK, FOLLOW
  }

  /**
   * Immutable pair of a target user id and an action, emitted on eventSubject.
   */
  static class StreamEvent {
    public final String userId;
    public final ActionType action;

    StreamEvent(String userId, ActionType action) {
      this.userId = userId;
      this.action = action;
    }
  }

  /**
   * Percentage of the upload surplus that computeUploadRate gives to video.
   */
  private static final int UPLOAD_RATE_FUDGE_FACTOR_PERCENT = 65;
  private static final String TAG = "BroadcasterVideoController";
  /**
   * Delay before each stats poll, applied by ActivityHandler.scheduleDelayed.
   */
  private static final long TIMEOUT_MS = 5000;
  /**
   * If no encoded video frame arrives for longer than this, the stats poller restarts the encoder.
   */
  private static final long VIDEO_TIMEOUT_MS = 3000;
  /**
   * If the publisher reports zero sent bytes for longer than this since the last nonzero sample,
   * the stats poller asks it to restart.
   */
  private final static long ZERO_SEND_TIMEOUT = 12000;

  private final Context context;
  private final BitmapSink frameSink;
  private final Logger3 logger;
  private final Analytics2 analytics;
  private final GlRenderViewHolder cameraChecker;

  private final tv.periscope.android.graphics.GlRenderer glRenderer;
  private final CameraManager sessionHolder;
  private final Broadcaster broadcaster;
  private final ActivityHandler handler;
  private final StatsPoller statsPoller;
  private final BitrateController bitrateController;
  private final NetworkMonitor networkMonitor;
  private final UserProfileActions streamEvents;
  private final BroadcastControls audioConfig;
  private final GuestEventListener streamActions;
  private final LastSessionTracker cameraSettings;
  private final GuestStatusTracker streamConfig;
  private final ParticipantManager signalingClient;
  private final HydraGuestController2 eglHolder;

  /**
   * As a PublishSubject, it gives subscribers only the events emitted after they subscribe.
   */
  private final PublishSubject<StreamEvent> eventSubject = PublishSubject.create();
  /**
   * Holds the subscription to user action events; release2 clears it.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final MediaStorage mediaStorage;
  private final VideoRecorder videoRecorder;
  private final boolean saveRecordings;
  /**
   * One fair permit makes camera flip threads run one at a time, in the order they reach acquire.
   */
  private final Semaphore cameraSemaphore = new Semaphore(1, true);
  /**
   * Holds a Surface.ROTATION_* constant, not degrees.
   */
  private int orientation;
  /**
   * Null when the device cannot detect orientation, or after stop().
   */
  private OrientationListener orientationListener;
  /**
   * Non-null from startPublisher until stopPublisher; encoder callbacks drop their data while it
   * is null.
   */
  private RTMPPublisher publisher;
  private BroadcastWebRtcClient webRtcClient;
  private boolean recordingStarted;
  private boolean isLive;
  private File recordingFile;
  /**
   * Sensor angle in degrees, mirrored for the front camera; sent as "rotation" metadata.
   */
  private double rotationDegrees;
  private EglBase.Context eglContext;
  private MediaFormat videoFormat;
  private MediaFormat audioFormat;
  /**
   * Entries persist across pushes, so a "BadConnection" flag, once set, is sent with every later
   * push.
   */
  private HashMap<String, Object> metadata = new HashMap<>();
  /**
   * The encoder callback writes this and the stats poller reads and resets it, both under this
   * object's monitor; zero means no frame has arrived since the last reset.
   */
  private long lastVideoOutputTime = 0L;
  /**
   * Queue length at the previous poll, so that each poll counts only the growth since then.
   */
  private long lastSavedQueueLength = 0L;
  /**
   * Time of the last poll that saw nonzero sent bytes; zero turns the zero-send check off.
   */
  private long lastSendTime = 0L;

  BroadcasterVideoController(Activity context,
                             BitmapSink frameSink,
                             Logger3 logger,
                             int orientation,
                             CameraManager sessionHolder,
                             Broadcaster broadcaster,
                             UserProfileActions streamEvents,
                             Analytics2 analytics,
                             NetworkMonitor networkMonitor,
                             GuestStatusTracker streamConfig,
                             ParticipantManager signalingClient,
                             HydraGuestController2 eglHolder, BroadcastControls audioConfig,
                             GlRenderViewHolder cameraChecker, GuestEventListener streamActions,
                             LastSessionTracker cameraSettings,
                             MediaStorage mediaStorage,
                             VideoRecorder videoRecorder,
                             boolean saveRecordings) {
    this.context = context;
    this.frameSink = frameSink;
    this.logger = logger;
    this.orientation = orientation;
    this.broadcaster = broadcaster;
    this.broadcaster.setCodecCallback(this);

    this.sessionHolder = sessionHolder;
    this.networkMonitor = networkMonitor;
    this.videoRecorder = videoRecorder;
    orientationListener = new OrientationListener(context, SensorManager.SENSOR_DELAY_UI);
    // Without orientation support the listener is dropped, so rotation metadata is never added and
    // stop() has nothing to disable.
    if (!orientationListener.canDetectOrientation()) {
      orientationListener = null;
    } else {
      orientationListener.enable();
    }

    handler = new ActivityHandler(context);
    statsPoller = new StatsPoller();
    bitrateController = new BitrateController();
    // Runs after broadcaster is assigned, because applyOrientation calls into it.
    applyOrientation(this.orientation);

    this.analytics = analytics;
    glRenderer = broadcaster.getRenderer();
    this.streamConfig = streamConfig;
    this.signalingClient = signalingClient;
    this.audioConfig = audioConfig;
    this.eglHolder = eglHolder;
    this.streamActions = streamActions;
    this.cameraSettings = cameraSettings;
    this.streamEvents = streamEvents;
    this.cameraChecker = cameraChecker;
    this.mediaStorage = mediaStorage;
    this.saveRecordings = saveRecordings;
  }

  /**
   * Converts a Surface.ROTATION_* constant to degrees for the broadcaster filter, for example
   * ROTATION_270 to 270; unknown values fall back to 0.
   */
  private void applyOrientation(int orientation) {
    int rotationDegrees = 0;
    switch (orientation) {
      case Surface.ROTATION_0:
        rotationDegrees = 0;
        break;
      case Surface.ROTATION_90:
        rotationDegrees = 90;
        break;
      case Surface.ROTATION_180:
        rotationDegrees = 180;
        break;
      case Surface.ROTATION_270:
        rotationDegrees = 270;
        break;
      default:
        break;
    }
    broadcaster.setFilterMode(rotationDegrees);
  }

  /**
   * Converts videoKbps to bytes per second before comparing; for example, 70 kbps gives 70*1024/8
   * = 8960.
   */
  private boolean isUploadBelow(float uploadBitsPerSec, int videoKbps) {
    return uploadBitsPerSec < (videoKbps * 1024) / 8;
  }

  /**
   * Scales the upload rate by 8/10, subtracts the video rate, then keeps 65 percent; for example,
   * 10000 and 4000 give (8000 - 4000) * 0.65 = 2600.
   */
  private float computeUploadRate(float uploadBitsPerSec, int videoKbps) {
    return (uploadBitsPerSec * 8.0f / 10.0f - videoKbps) * UPLOAD_RATE_FUDGE_FACTOR_PERCENT / 100.0f;
  }

  private void scheduleStatsPoll() {
    handler.scheduleDelayed(statsPoller);
  }

  /**
   * Installs this object as the timestamp filter so that accept() gates frames, then tears down
   * the render view and pauses rendering if the broadcaster is not ready and the view cannot be
   * attached.
   */
  private void reconnectCamera() {
    broadcaster.setTimestampFilter(this);
    // Short-circuit evaluation means attachView is tried only when the broadcaster is not already
    // ready.
    if (!broadcaster.isReady()  && !broadcaster.attachView(cameraChecker.getOrCreateRenderView())) {
      AppLogger.logInfoToSink(TAG, "Unable to connect to camera");
      cameraChecker.removeRenderView();
      broadcaster.pauseRendering();
      broadcaster.getRenderState();
    }
  }

  void deleteRecordingFile() {
    UserFileStore.getDefault().isFileValidAsync(recordingFile);
  }

  /**
   * A buffer count of 1 is treated as the front camera; the flip itself runs on a new thread
   * guarded by cameraSemaphore.
   */
  void flipCamera() {
    boolean isFrontFacing = broadcaster.getBufferCount() == 1;

    if (isFrontFacing) {
      logger.log("Flip to rear facing camera");
    } else {
      logger.log("Flip to front facing camera");
    }


    // Captured at call time, so the flip applies the orientation as it was when the flip was
    // requested.
    final int currentOrientation = orientation;
    Thread t = new Thread(ThreadNames.named("Camera flip")) {

      @Override
      public void run() {
        try {
          cameraSemaphore.acquire();
          // Read again after acquiring the permit, because an earlier flip may have switched the
          // camera while this thread waited.
          boolean isFrontFacing = broadcaster.getBufferCount() == 1;
          broadcaster.setQuality(0);
          broadcaster.setCaptureInterval(isFrontFacing ? 0 : 1);
          applyOrientation(currentOrientation);
        } catch (InterruptedException e) {
          // Interrupted while waiting for the camera; the flip is skipped.
        } finally {
          cameraSemaphore.release();
        }
      }
    };
    t.start();
  }

  Broadcaster getBroadcastSession() {
    return broadcaster;
  }

  public io.reactivex.Observable<StreamEvent> getEventStream() {
    return eventSubject;
  }

  /**
   * Rounds rotationDegrees to the nearest quadrant index and looks that index up in the table; for
   * example, 100 gives 145/90 = 1 and 350 gives 395/90 = 4, which wraps to 0. The 90 and 270
   * results are swapped relative to the constants.
   */
  int getRotationDegrees() {
    int pos = RotationTable.ROTATIONS[((int) (rotationDegrees + 45) / 90) % 4];
    switch (pos) {
      case Surface.ROTATION_0:
        return 0;
      case Surface.ROTATION_90:
        return 270;
      case Surface.ROTATION_180:
        return 180;
      case Surface.ROTATION_270:
        return 90;
      default:
        return 0;
    }
  }

  /**
   * Null until startBroadcast has created a recording file.
   */
  String getRecordingPath() {
    return recordingFile != null ? recordingFile.getAbsolutePath() : null;
  }

  /**
   * Publisher statistics go in first, so any key that the bitrate controller also reports takes
   * the controller's value.
   */
  public HashMap<String, Object> getStatistics() {
    HashMap<String, Object> statistics = new HashMap<>();
    if (publisher != null) {
      statistics.putAll(publisher.getStatistics());
    }
    statistics.putAll(bitrateController.getStatistics());
    return statistics;
  }

  /**
   * Converts bytes per second to kbit/s; for example, 64000 gives 64000*8/1024 = 500.
   */
  int getEncoderRateKbps() {
    return bitrateController.getEncoderRate() * 8 / 1024;
  }

  JanusRoomConnection getStreamState() {
    if (webRtcClient == null) {
      return null;
    } else {
      return webRtcClient.getConnectionInfo();
    }
  }

  /**
   * Captures the client at call time; with no client the observable is empty, so a subscription
   * made before start4 receives nothing from a client created later.
   */
  public io.reactivex.Observable<BroadcastWebRtcClient.VideoClientEvent> getStreamEvents() {
    return webRtcClient != null ? webRtcClient.getClientEventStream() : io.reactivex.Observable.empty();
  }

  Size3 getEncoderStats() {
    return broadcaster.getFrameProvider().getFrameSize();
  }


  void setOrientation(int orientation) {
    this.orientation = orientation;
    applyOrientation(orientation);
  }

  void exportRecording() {
    if (recordingFile != null) {
      mediaStorage.create(new MediaInfo(FileType.VIDEO))
          .withFile(recordingFile, true)
          .save();
    }
  }

  /**
   * Does nothing when the controller was built without streamEvents.
   */
  public void followUser(String userId) {
    if (streamEvents == null) {
      return;
    }

    streamEvents.followUser(userId);
  }

  /**
   * Has effect only while not live.
   */
  public void resumeEncoder() {
    if (!isLive) {
      broadcaster.flushBuffers();
      applyOrientation(orientation);
    }
  }

  /**
   * Without a publisher, nothing is sent and the callback is never run.
   */
  void sendEndOfSequence(Runnable callback) {
    if (publisher != null) {
      publisher.sendEndOfSequence(callback);
    }
  }

  /**
   * Computes the video share of the surplus above 4000 and logs it; the stored upload maximum is
   * the raw rate truncated to an int. For example, 10000 logs an upload of 78 kbit/s.
   */
  void onUploadRateChanged(float bitsPerSec) {
    float videoBitsPerSec = computeUploadRate(bitsPerSec,
        4000);

    isUploadBelow(videoBitsPerSec, 70);

    AppLogger.logInfoToSink(TAG, "Upload " + (int) (8 * bitsPerSec / 1024) +
        " Video rate " + (int) videoBitsPerSec * 8 / 1024 + " kbits/s");

    bitrateController.setUploadMax((int) bitsPerSec);
    if (webRtcClient != null) {
      webRtcClient.setInitialBitrate(bitsPerSec);
    }
  }

  void setFocusRects(List<Rect> regions) {
    broadcaster.setCropRegions(regions);
  }

  /**
   * Builds the WebRTC client and subscribes to user events first. The EGL base is then created
   * only once from the renderer's context and shared with eglHolder; later calls reuse it.
   */
  public void start4() {
    startController();
    subscribeEvents();

    if (eglContext == null) {
      eglContext = Preconditions2.checkNotNull(EglBaseFactory.createEglBase(Preconditions2.checkNotNull(glRenderer.getEglContext()))
          .getEglBaseContext());
      Preconditions2.checkNotNull(this.eglHolder).setEglContext(eglContext);
    }
  }

  /**
   * Does nothing while offline; otherwise it pauses rendering, drops the publisher and reattaches
   * the camera view.
   */
  public void resume() {
    if (!networkMonitor.isConnected()) {
      return;
    }

    broadcaster.pauseRendering();
    stopPublisher();
    reconnectCamera();
  }

  /**
   * UploadRate is the stored upload maximum times 8; atFrame is passed through to the publisher;
   * without a publisher the map is only updated.
   */
  private void pushMetadata(boolean atFrame) {
    metadata.put("bps", broadcaster.getFrameProvider().getBitsPerSecond());
    metadata.put("UploadRate", bitrateController.getUploadMax() * 8);
    metadata.put("live", isLive);

    if (orientationListener != null) {
      metadata.put("rotation", rotationDegrees);
    }

    if (publisher != null) {
      publisher.setMetadata(metadata, atFrame);
    }
  }

  /**
   * Converts nanoseconds to seconds for the controller; for example, 2500000000 ns gives 2.5.
   */
  @Override
  public boolean accept(long timestampNs) {
    return bitrateController.shouldEncodeFrame(timestampNs / 1e9);
  }

  /**
   * Stops RTMP and WebRTC, then reattaches the camera so that preview can continue.
   */
  public void endBroadcast() {
    stopPublisher();
    stopStreamController();
    reconnectCamera();
  }

  @Override
  public void onOutputBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {
    if (publisher != null) {
      publisher.onEncodedAudio(outputBuffer, bufferInfo);
      videoRecorder.onAudio(outputBuffer, bufferInfo);
      bitrateController.noteAudioOutput(outputBuffer.limit(), bufferInfo.presentationTimeUs / 1000);
    }
  }

  void startPublisher(PublishConfig rtmpBroadcastInfo,
                      RTMPPublisher.RTMPPublishListener rtmpListener,
                      boolean playbackSupported) {
    // Must run on the main thread; other threads get IllegalStateException.
    if (!ThreadUtils.isMainThread()) {
      throw new IllegalStateException("Must be called from main thread");
    }

    String protocol;
    int port;
    // When playbackSupported is true, the secure protocol and port are used.
    if (playbackSupported) {
      protocol = rtmpBroadcastInfo.getSecureProtocol();
      port = rtmpBroadcastInfo.getSecurePort();
    } else {
      protocol = rtmpBroadcastInfo.getProtocol();
      port = rtmpBroadcastInfo.getPort();
    }

    boolean wasRunning = false;
    // Stopping an existing publisher also clears pending stats polls before the new one is
    // scheduled.
    if (publisher != null) {
      wasRunning = true;
      stopPublisher();
    }
    // Only "rtmps", compared without case, selects "PSPS"; any other value, null included, gives
    // "PSP".
    String rtmpProtocol = "rtmps".equalsIgnoreCase(protocol) ? "PSPS" : "PSP";
    logger.log("Setting up RTMP with " + rtmpProtocol + ", wasRunning was " + wasRunning);
    RTMPPublisher localPublished = new RTMPPublisher(rtmpProtocol, rtmpBroadcastInfo.getHost(), port,
        rtmpBroadcastInfo.getAppName(), rtmpBroadcastInfo.getStreamName(), rtmpBroadcastInfo.getStreamKey());
    localPublished.setListener(rtmpListener);
    localPublished.setMetadata(metadata, false);

    // If the encoder has already reported its formats, they are applied now; otherwise
    // onFormatChanged supplies them later.
    if (videoFormat != null && audioFormat != null) {
      localPublished.setFormats(videoFormat, audioFormat);
      broadcaster.release();
      localPublished.resetNTP();
    }
    // Assigned after configuration, so callbacks that check the field find a publisher whose
    // listener and metadata are already set.
    publisher = localPublished;
    // Starts the poll loop; StatsPoller then reschedules itself.
    scheduleStatsPoll();
  }

  void startStream(PublishConfig rtmpBroadcastInfo) {
    if (webRtcClient == null) {
      return;
    }
    webRtcClient.initializeJanus(rtmpBroadcastInfo, false, state -> noopMapper(state));
    webRtcClient.stopStreaming();
  }

  /**
   * Does nothing without a publisher. It creates a new recording file, records whether the
   * recorder accepted it, forwards rendered bitmaps to frameSink, and sends live metadata with
   * atFrame set.
   */
  void startBroadcast() {
    if (publisher != null) {
      recordingFile = UserFileStore.getDefault().createFile(FileType.VIDEO.extension);
      recordingStarted = videoRecorder.startRecording(recordingFile.getAbsolutePath(), videoFormat, audioFormat);
      publisher.startBroadcast();

      broadcaster.observeBitmap().subscribe(new LoggingObserver<Bitmap>() {
        @Override
        public void onNext(Bitmap bitmap) {
          frameSink.submit(bitmap);
        }
      });

      isLive = true;

      pushMetadata(true);
    }
  }

  boolean configureEncoding(BitrateSelector selector) {
    AppLogger.logInfoToSink(TAG, "Starting encoding");
    // The upload maximum is stored in bytes per second, so it is multiplied by 8 for the selector;
    // a null option leaves encoding unchanged and returns false.
    BitrateOption option = selector.select(bitrateController.getUploadMax() * 8);
    if (option == null) {
      AppLogger.logInfoToSink(TAG, "Video byterate is NOT acceptable.");
      return false;
    } else {
      AppLogger.logInfoToSink(TAG, "Video byterate is acceptable.");
    }

    AppLogger.logWarning("video quality RTMP", option.getWidth() + "x" + option.getHeight());

    // Must come before the config is built, because the encoder rate, frame rate and audio rate
    // read below come from these parameters.
    bitrateController.setPublishParams(option);
    broadcaster.setFrameListener(StreamConfig.builder().
        size(Size3.of(option.getWidth(), option.getHeight())).
        videoBitrate(bitrateController.getEncoderRate() * 8).
        frameRate((int) bitrateController.getFrameRate()).
        keyFrameInterval(option.getKeyFrameInterval()).
        audioBitrate(bitrateController.getSuggestedAudioRate()).build());
    return true;
  }

  public void stop() {

    stopStreaming();

    if (orientationListener != null) {
      orientationListener.disable();
      orientationListener = null;
    }

  }

  /**
   * Caches the formats so that a later startPublisher can apply them, and forwards them to any
   * current publisher.
   */
  @Override
  public void onFormatChanged(MediaFormat videoFormat, MediaFormat audioFormat) {
    this.videoFormat = videoFormat;
    this.audioFormat = audioFormat;
    if (publisher != null) {
      publisher.setFormats(videoFormat, audioFormat);
    }
  }

  void finishBroadcast() {
    // Live=false is pushed while the publisher still exists, so that the final state reaches it
    // before shutdown.
    isLive = false;
    pushMetadata(true);
    stopPublisher();
    bitrateController.endOfBroadcast();
    videoRecorder.stopRecording();
    // Saving happens only when enabled and a file exists; if the recorder never started, a toast
    // tells the user the recording was not saved.
    if (recordingFile != null && saveRecordings) {
      if (recordingStarted) {
        exportRecording();
      } else {
        Toast.makeText(context, context.getString(IntersectionsStrings.RECORDING_NOT_SAVED),
                Toast.LENGTH_LONG).show();
      }
    }

    broadcaster.pauseRendering();
    stopStreaming();
  }

  /**
   * Tears down the render view, camera session and renderer, then drops the event subscription.
   */
  public void release2() {
    cameraChecker.removeRenderView();
    broadcaster.pauseRendering();
    broadcaster.getRenderState();
    sessionHolder.release();
    glRenderer.release();
    disposables.clear();
  }

  @Override
  public void onFrame(ByteBuffer byteBuffer, BufferProperties bufferProperties) {
    // Updated even without a publisher, so the stats poller's timeout check sees encoder activity.
    synchronized (this) {
      lastVideoOutputTime = System.currentTimeMillis();
    }
    if (publisher != null) {
      publisher.onEncodedVideo(byteBuffer, bufferProperties);
      videoRecorder.onVideo(byteBuffer, bufferProperties);
      bitrateController.noteVideoOutput(byteBuffer.limit(), bufferProperties.pts);
    }
  }

  /**
   * Returns null for any result.
   */
  private static UnitValue noopMapper(JanusVideoChatClientFactoryResult clientResult) {
    return null;
  }

  /**
   * Does nothing without streamEvents; any existing client is released before a new one is created
   * and started.
   */
  private void startController() {
    if (streamEvents == null) {
      return;
    }

    stopStreamController();
    streamEvents.dismissSheet();
    webRtcClient = new BroadcastWebRtcClient(context,
        analytics,
        Preconditions2.checkNotNull(streamEvents),
        broadcaster,
        glRenderer,
        streamConfig,
        signalingClient,
        Preconditions2.checkNotNull(audioConfig),
        streamActions,
        cameraSettings,
        new StreamFrameSource(broadcaster, glRenderer));
    webRtcClient.startLocalCapture();
  }

  private void subscribeEvents() {
    if (streamEvents == null) {
      return;
    }
    disposables.add(streamEvents
        .events()
        .subscribe(event -> {
          handleEvent(event);
        }));
  }

  /**
   * HANGUP and CANCEL_STREAM call streamActions before emitting, so subscribers run after that
   * call; other types are only emitted.
   */
  private void handleEvent(UserProfileActions.UserActionEvent event) throws Exception {
    switch (event.getEventType()) {
      case FOLLOW:
        StreamEvent followEvent = new StreamEvent(event.getTargetUserId(), ActionType.FOLLOW);
        eventSubject.onNext(followEvent);
        break;
      case BLOCK:
        StreamEvent blockEvent = new StreamEvent(event.getTargetUserId(), ActionType.BLOCK);
        eventSubject.onNext(blockEvent);
        break;
      case VIEW_PROFILE:
        StreamEvent profileEvent = new StreamEvent(event.getTargetUserId(), ActionType.VIEW_PROFILE);
        eventSubject.onNext(profileEvent);
        break;
      case HANGUP:
        streamActions.onUserBlocked(event.getTargetUserId());
        StreamEvent hangupEvent = new StreamEvent(event.getTargetUserId(), ActionType.HANGUP);
        eventSubject.onNext(hangupEvent);
        break;
      case CANCEL_STREAM:
        streamActions.onGuestPromoted(event.getTargetUserId());
        StreamEvent cancelEvent = new StreamEvent(event.getTargetUserId(), ActionType.CANCEL_STREAM);
        eventSubject.onNext(cancelEvent);
        break;
      default:
    }
  }

  private void disconnectEvents() throws Exception {
    if (streamEvents != null) {
      streamEvents.refreshSheet();
    }
  }

  private void stopStreamController() {
    if (webRtcClient == null) {
      return;
    }
    webRtcClient.release();
    webRtcClient = null;
  }

  /**
   * Releases the WebRTC client at once; the sheet refresh runs asynchronously on the io scheduler.
   */
  private void stopStreaming() {
    if (webRtcClient != null) {
      webRtcClient.release();
      webRtcClient = null;
    }

    Completable.fromAction(() -> disconnectEvents())
        .subscribeOn(Schedulers2.io())
        .subscribe();
  }

  /**
   * Removing all handler messages first stops further stats polls; the field is cleared before
   * shutdown, so callbacks that read it afterwards skip the old publisher.
   */
  private void stopPublisher() {
    handler.removeCallbacksAndMessages(null);
    if (publisher != null) {
      RTMPPublisher localPublisher = publisher;
      publisher = null;
      localPublisher.shutdown();
    }
  }

  /**
   * Runs the Runnable carried in each message's obj.
   */
  private static class ActivityHandler extends WeakHandler<Activity> {

    ActivityHandler(Activity activity) {
      super(activity);
    }

    @Override
    protected void handleMessage(Message msg, Activity owner) {
      ((Runnable) msg.obj).run();
    }

    /**
     * Every scheduled runnable is delayed by TIMEOUT_MS.
     */
    void scheduleDelayed(Runnable runnable) {
      Message message = obtainMessage();
      message.obj = runnable;
      sendMessageDelayed(message, TIMEOUT_MS);
    }
  }

  /**
   * Each run measures the upload rate, restarts stalled sending or encoding, adjusts the encoder
   * bitrate, pushes metadata and reschedules itself; it stops once the publisher is gone.
   */
  private class StatsPoller implements Runnable {

    @Override
    public void run() {
      if (publisher == null) {
        return;
      }
      long lengthBytes = publisher.snapshotLength();
      long savedQueueLength = publisher.getSavedQueueLength();
      Date resetTime = publisher.getSavedResetDate();
      if (resetTime == null) {
        //no stats yet
        handler.scheduleDelayed(this);
        return;
      }

      long now = System.currentTimeMillis();
      // For example, with lastSendTime at 1000 and now at 14000, the gap of 13000 exceeds 12000
      // and triggers a restart; resetting lastSendTime to 0 means another restart needs a fresh
      // nonzero send first.
      if (lengthBytes == 0) {
        if (lastSendTime > 0) {
          long diff = now - lastSendTime;
          if (diff > ZERO_SEND_TIMEOUT) {
            if (publisher != null) {
              AppLogger.logInfoToSink(BroadcasterVideoController.TAG, "Reconnect on zero-send timeout");
              lastSendTime = 0;
              publisher.attemptRestart();
            }
          }
        }
      } else {
        lastSendTime = now;
      }

      boolean restartEncoder = false;
      synchronized (BroadcasterVideoController.this) {
        if (lastVideoOutputTime > 0L) {
          long diff = now - lastVideoOutputTime;
          if (diff > VIDEO_TIMEOUT_MS) {
            AppLogger.logInfoToSink(BroadcasterVideoController.TAG, "Restart encoder on video output timeout");
            restartEncoder = true;
            lastVideoOutputTime = 0L;
          }
        }
      }

      // The restart uses the same release and resetNTP pair that startPublisher uses when formats
      // are known.
      if (restartEncoder) {
        broadcaster.release();
        publisher.resetNTP();
      }

      Date currentTime = new Date();
      // Turns the counts into per-second rates since the reset; for example, 50000 bytes over 2 s
      // gives 25000 B/s, and queue growth from 1000 to 5000 gives 2000 B/s. If diffSec is not
      // positive, the raw counts are kept.
      double diffSec = (currentTime.getTime() - resetTime.getTime()) / 1000.0;
      long notSentBytes = 0;
      if (savedQueueLength > lastSavedQueueLength) {
        notSentBytes = savedQueueLength - lastSavedQueueLength;
      }
      if (diffSec > 0) {
        lengthBytes = (long) (lengthBytes / diffSec);
        notSentBytes = (long) (notSentBytes / diffSec);
      }

      BitrateController bc = BroadcasterVideoController.this.bitrateController;
      // When the controller reports a change, the new encoder rate in bits per second is passed to
      // the broadcaster.
      if (bc.notifyUpload((int) lengthBytes, (int) notSentBytes)) {
        AppLogger.logInfoToSink(BroadcasterVideoController.TAG,
            "Change video rate: " + bitrateController.getEncoderRate() * 8 / 1024);
        broadcaster.setRotation(bitrateController.getEncoderRate() * 8);
      }
      // Stored after the comparison, so the next poll measures growth since this one; a shrinking
      // queue counts as zero unsent bytes.
      lastSavedQueueLength = savedQueueLength;

      if (bitrateController.isBadConnection()) {
        metadata.put("BadConnection", 1);
      }

      pushMetadata(false);

      // The cast applies before the multiplication; for example, 25000 gives 25000*8/1024 = 195.
      int lengthKbit = (int) lengthBytes * 8 / 1024;
      int notSentKbit = (int) notSentBytes * 8 / 1024;
      int encoderKbit = broadcaster.getFrameProvider().getBitsPerSecond() / 1024;

      DecimalFormat df = new DecimalFormat("#.#");

      AppLogger.logInfoToSink(BroadcasterVideoController.TAG,
          "Rate/Sent/Not Sent " + encoderKbit + "/" +
              lengthKbit + "/" + notSentKbit + " kbits/s" + " fps req/actual:" +
              df.format(bitrateController.getFrameRate()) + "/" + df.format(bitrateController.getActualFPS()));
      AppLogger.logInfoToSink(BroadcasterVideoController.TAG, "Audio kbits/s: " + bitrateController.getAudioRate());
      handler.scheduleDelayed(this);
    }
  }

  /**
   * Turns sensor angles into rotationDegrees and pushes metadata on every known reading; the
   * render orientation changes only between opposite quadrants.
   */
  private class OrientationListener extends OrientationEventListener {

    OrientationListener(Context context, int rate) {
      super(context, rate);
    }

    private int rotationFromAngle(double angle) {
      // Rounds to the nearest quadrant; for example, 100 gives 1 and 330 gives 375/90 = 4, which
      // wraps to 0.
      return ((int) (angle + 45) / 90) % 4;
    }

    @Override
    public void onOrientationChanged(int angle) {
      if (angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
        return;
      }
      int bufferCount = broadcaster.getBufferCount();
      boolean frontFacing = bufferCount == 1;

      int filteredRotation = rotationFromAngle(angle);
      if (frontFacing) {
        // Mirrored for the front camera; for example, 30 becomes 330.
        rotationDegrees = 360 - angle;
      } else {
        rotationDegrees = angle;
      }
      // Compared with the publisher's last angle, or with 0 when there is no publisher.
      double change = publisher != null ? publisher.getLastAngle() : 0;
      change = Math.abs(change - rotationDegrees);
      // For example, a last angle of 350 and a new one of 10 differ by 340, which becomes 20.
      if (change > 180) {
        //take the shorter arc across zero.
        change = Math.abs(change - 360);
      }
      boolean changed = change > 15;

      if (changed) {
        AppLogger.logInfoToSink(TAG, "Rotation: " + rotationDegrees + " front facing " + frontFacing);
        int filtered = RotationTable.ROTATIONS[filteredRotation];
        // Only a switch to the opposite quadrant is applied; moves to an adjacent quadrant leave
        // orientation unchanged.
        if (orientation == Surface.ROTATION_90 && filtered == Surface.ROTATION_270) {
          setOrientation(filtered);
        } else if (orientation == Surface.ROTATION_270 && filtered == Surface.ROTATION_90) {
          setOrientation(filtered);
        } else if (orientation == Surface.ROTATION_180 && filtered == Surface.ROTATION_0) {
          setOrientation(filtered);
        } else if (orientation == Surface.ROTATION_0 && filtered == Surface.ROTATION_180) {
          setOrientation(filtered);
        }
      }

      // atFrame is true only when the angle moved more than 15 degrees.
      pushMetadata(changed);
    }
  }
}
