/*
 * Keeps videoMode in one of three states and dispatches a BuilderWrapper on eventBus whenever a
 * local decision changes it. Bitrate events pick the mode from thresholds. Audio events move
 * between MULTI_VIDEO and SINGLE_VIDEO. Frame events step the mode down one level when more than
 * 10 frames have been counted and the gap since the previous frame exceeds 1000 ms. Incoming
 * BuilderWrapper events set videoMode directly without dispatching again. Session start and stop
 * are forwarded to qualityController.
 */
package unnamed;

/**
 * Switches between video modes based on bitrate, audio availability
 * and the rate of frame events.
 */
public class VideoModeSwitcher extends BaseEventHandler {
    private final FilterBuilder eventBus;

    /**
     * Tracks the current video mode
     */
    public VideoMode videoMode;

    private final BitrateEstimator bitrateEstimator;

    /**
     * Time of the last frame event
     */
    private long lastCheckTime;

    /**
     * Last observed bitrate
     */
    private long lastBitrate = -1;

    /**
     * Frame events counted since the last timeout check
     */
    private int eventCount;

    /**
     * Set while audio is reported as unavailable
     */
    protected boolean audioUnavailable;

    private final QualityController qualityController;

    public VideoModeSwitcher(ComponentBundle bundle) {
        this(bundle.getSecondaryStore(), new BitrateEstimator(bundle.getSecondaryStore()), new QualityController(bundle));
    }

    VideoModeSwitcher(FilterBuilder eventBus,
                      BitrateEstimator bitrateEstimator, QualityController qualityController) {
        this.eventBus = eventBus;
        this.bitrateEstimator = bitrateEstimator;
        // The first frame's gap is measured from construction time.
        this.lastCheckTime = RelativeTimeFormatter.getBootOffset();
        this.videoMode = VideoMode.MULTI_VIDEO;
        this.qualityController = qualityController;
    }

    private void updateFromBitrate(BitrateEvent event) {
        long bitrate = event.bitrate;
        VideoMode prevMode = videoMode;
        // Example with an estimate of 2 Mbps, giving a threshold of 3,000,000 bps: 3,500,000 with
        // audio gives MULTI_VIDEO; 2,000,000 gives SINGLE_VIDEO; 800,000 gives AUDIO_ONLY. With
        // audio unavailable, even 5,000,000 gives SINGLE_VIDEO.
        if (!audioUnavailable && isBitrateAboveThreshold(bitrate)) {
            videoMode = VideoMode.MULTI_VIDEO;
        } else if (bitrate > 1000000L) {
            videoMode = VideoMode.SINGLE_VIDEO;
        } else {
            videoMode = VideoMode.AUDIO_ONLY;
        }
        notifyModeChanged(prevMode, videoMode);
        // Stored after any dispatch, for use by later audio events.
        lastBitrate = bitrate;
    }

    private void updateFromAudio(AudioEvent event, EventContext ctx) {
        VideoMode prevMode = videoMode;
        if (!event.audioStatus.isAvailable()) {
            audioUnavailable = true;
            // Losing audio only lowers MULTI_VIDEO; SINGLE_VIDEO and AUDIO_ONLY are left
            // unchanged.
            if (prevMode == VideoMode.MULTI_VIDEO) {
                videoMode = VideoMode.SINGLE_VIDEO;
                notifyModeChanged(prevMode, videoMode);
            }
        } else {
            audioUnavailable = false;
            // When audio returns, only SINGLE_VIDEO is raised, and only if the last bitrate passes
            // the threshold. AUDIO_ONLY stays until a bitrate event changes it.
            if (prevMode == VideoMode.SINGLE_VIDEO && isBitrateAboveThreshold(lastBitrate)) {
                videoMode = VideoMode.MULTI_VIDEO;
                notifyModeChanged(prevMode, videoMode);
            }

        }
    }

    private void checkModeTimeout() {
        eventCount++;
        // Example: 11 frames arrive close together, then the 12th comes 1500 ms after the 11th.
        // The count is 12, which is over 10, so the mode steps down and the count resets. A long
        // gap with 10 or fewer frames only resets the count.
        if ((RelativeTimeFormatter.getBootOffset() - lastCheckTime) > 1000L) {
            if (eventCount > 10) {
                VideoMode prevState = videoMode;
                if (prevState == VideoMode.MULTI_VIDEO) {
                    videoMode = VideoMode.SINGLE_VIDEO;
                } else if (prevState == VideoMode.SINGLE_VIDEO) {
                    // AUDIO_ONLY is the lowest mode, so it stays and no event is dispatched.
                    videoMode = VideoMode.AUDIO_ONLY;
                }
                notifyModeChanged(prevState, videoMode);
            }
            eventCount = 0;
        }
        // Updated on every frame, so the 1000 ms test measures the gap between consecutive frames.
        lastCheckTime = RelativeTimeFormatter.getBootOffset();
    }

    // Multi video needs one Mbps more than the estimate
    private boolean isBitrateAboveThreshold(long bitrateBps) {
        // The comparison is done in long arithmetic. For example, an estimate of 2 requires more
        // than 3,000,000 bps.
        return bitrateBps > (bitrateEstimator.getBitrateMbps() + 1) * 1000000L;
    }

    private void onSessionStart(SessionStartEvent event, EventContext ctx) throws Exception {
        qualityController.start();
    }

    private void onSessionStop(SessionStopEvent event, EventContext ctx) throws Exception {
        qualityController.stop();
    }

    private void onFrameEvent(OwnedItemEvent event, EventContext ctx) throws Exception {
        checkModeTimeout();
    }

    private void onBitrateEvent(BitrateEvent event, EventContext ctx) throws Exception {
        updateFromBitrate(event);
    }

    private void onVideoModeEvent(BuilderWrapper event, EventContext ctx) throws Exception {
        notifyModeChanged(event);
    }

    private void notifyModeChanged(VideoMode prevMode, VideoMode newMode) {
        // Equal modes dispatch nothing, so repeated identical events produce no traffic.
        if (newMode != prevMode) {
            eventBus.dispatch(new BuilderWrapper(newMode));
        }
    }

    private void notifyModeChanged(BuilderWrapper event) {
        VideoMode newMode = event.mode;
        // Applies an external mode without dispatching, so handling this event never emits another
        // one.
        if (newMode != videoMode) {
            videoMode = newMode;
        }
    }

    /**
     * Video display mode.
     */
    public enum VideoMode {
        MULTI_VIDEO,

        SINGLE_VIDEO,

        AUDIO_ONLY
    }

    @Override
    protected void registerListeners() {
        subscribe(SessionStartEvent.class, (event, ctx) -> onSessionStart(event, ctx));
        subscribe(SessionStopEvent.class, (event, ctx) -> onSessionStop(event, ctx));

        subscribe(OwnedItemEvent.class, (event, ctx) -> onFrameEvent(event, ctx));
        subscribe(BitrateEvent.class, (event, ctx) -> onBitrateEvent(event, ctx));
        subscribe(AudioEvent.class, (event, ctx) -> updateFromAudio(event, ctx));

        subscribe(BuilderWrapper.class, (event, ctx) -> onVideoModeEvent(event, ctx));
    }

    @Override
    public boolean shouldHandle(ViewBase event) {
        // Accepts every event; filtering happens only through the event types subscribed above.
        return true;
    }
}
