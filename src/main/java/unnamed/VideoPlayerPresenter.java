/*
 * Drives a video control view and its overlay inside a YOffsetLayout in response to a
 * SurfaceController session's events. attach adds and binds the control view and registers
 * playback listeners through bindSession. On the first attach with a session it also creates the
 * overlay and registers the overlay, caption, offset and visibility listeners. These callbacks
 * share the controlsEnabled and autoHideSuppressed flags, the auto-hide timer, the container
 * background, the layout listener and the caption subscriptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.twitter.media.av.ui.ClosedCaptionsView;
import com.twitter.media.av.ui.control.VideoControlView;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public class VideoPlayerPresenter implements AttachmentAware, VideoControlView.Listener {

    /**
     * The last session passed to attach; it may be null, so readers check it first.
     */
    protected SurfaceController session;
    protected final YOffsetLayout container;
    protected final ViewFactory viewFactory;
    protected VideoControlView controlView;
    /**
     * When false, hideControls and autoHideControls leave the control view alone;
     * setControlsVisible writes it.
     */
    protected boolean controlsEnabled = true;
    /**
     * Set when playback finishes so that autoHideControls cancels the timer and the controls stay
     * up; onPlaybackStateChanged or an end play request clears it.
     */
    protected boolean autoHideSuppressed;
    /**
     * Set in showControlsFor and onPlaybackFinished, and cleared in onPlaybackRestart while the
     * controller is still active.
     */
    protected boolean controlsLocked;
    protected final AutoHideTimer autoHideTimer;
    protected LayoutListener layoutListener;
    /**
     * Created once, on the first attach with a session; until then updateControlsVisibility does
     * nothing.
     */
    private ChatView controlsOverlay;
    private final OverlayFactory overlayFactory;
    private final ClosedCaptionsView captionsView;
    private final CaptionStyleProvider captionStyles;
    private boolean subtitlesVisible;
    /**
     * Holds the caption enabled and style subscriptions; it is cleared before each rebind and on
     * overlay detach, so at most one pair stays live.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Primary constructor for VideoPlayerPresenters.
     *
     * @param container The container view in which video controls are shown
     * @param overlayFactory The factory for generating overlays
     * @param captionStyles The caption style provider
     */
    public VideoPlayerPresenter(final YOffsetLayout container, final OverlayFactory overlayFactory, final CaptionStyleProvider captionStyles) {
        this.container = container;
        viewFactory = new ViewFactory();
        autoHideTimer = new AutoHideTimer(container.getContext());
        // The control view is created here but only added to the container and bound in attach.
        initControls(container.getContext());
        this.captionStyles = captionStyles;
        this.overlayFactory = overlayFactory;
        captionsView = container.findViewById(ClosedCaptionsViewResourceIds.captionsView);
    }

    private void onPlayerStateUpdate(final int playerState, final int surfaceState, final boolean selected, final boolean changed, final ParcelableItem2 item) {
        showControlsFor(item, changed);
    }

    private void onLayoutRequest(final ParcelableItem2 item, final Size3 size) {
        onLayoutChanged();
    }

    private YOffsetListener createYOffsetListener() {
        return new YOffsetListener(this::applyYOffset);
    }

    /**
     * The result is kept in subtitlesVisible so the visibility listener can restore the captions
     * after a remove, and both views relayout so the container makes room for them.
     */
    private void applySubtitleVisibility(final boolean fixedTimestamp, final Boolean timestamp) throws Exception {
        subtitlesVisible = SubtitleUtils.isVisible(fixedTimestamp, timestamp);
        if (subtitlesVisible) {
            captionsView.setVisibility(View.VISIBLE);
            captionsView.requestLayout();
            container.requestLayout();
        } else {
            captionsView.setVisibility(View.GONE);
        }
    }

    private void applySubtitles(final SubtitleData subtitles) {
        captionsView.setSubtitles(SubtitleUtils.toSubtitles(subtitles));
    }

    /**
     * Its first flag is captured as the flag passed to SubtitleUtils.isVisible on each enabled
     * change.
     */
    private void bindCaptionStyles(final boolean retry, final boolean fixedTimestamp) {
        bindSubscriptions(captionStyles, retry);
    }

    private void applyYOffset(final float offset) {
        container.setYOffset(offset);
        container.requestLayout();
    }

    private void bindSubscriptions(final CaptionStyleProvider style, final boolean relativeEnabled) {
        // Clearing first keeps repeated binds, from overlay attach and from controls state
        // changes, from stacking duplicate subscriptions.
        subscriptions.clear();
        subscriptions.add(style
                .observeEnabled()
                .subscribe(timestamp -> applySubtitleVisibility(relativeEnabled, timestamp)));
        subscriptions.add(style
                .observeStyle()
                .subscribe(captionsView::setStyle));
    }

    /**
     * Caption streams run only while the overlay is attached: attach logs it as shown and binds
     * with the current playing state, and detach logs it as hidden and drops the streams.
     */
    private AttachmentObserver createControlsListener(final SurfaceController surfaceState, final OverlayComponent overlay) {
        return new AttachmentObserver(surfaceState, new AttachmentObserver.Callback2() {
            @Override
            public void onAttach() {
                OverlayEvents.logShown(overlay.getEventKey(), surfaceState);
                bindSubscriptions(captionStyles, surfaceState.isPlaying());
            }

            @Override
            public void onDetach() {
                OverlayEvents.logHidden(overlay.getEventKey(), surfaceState);
                subscriptions.clear();
            }
        });
    }

    private EventDispatcher4 createSubtitlesListener() {
        return new EventDispatcher4(this::applySubtitles);
    }

    private FilterListener createVisibilityListener() {
        return new ActionDispatcher(new ActionDispatcher.Handler2() {
            @Override
            public void onSubmit(final ParcelableItem2 surfaceState, final PlaybackState state) {
                // Captions come back only if the last enabled value made them visible.
                if (subtitlesVisible) {
                    captionsView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRemove(final ParcelableItem2 surfaceState) {
                captionsView.setVisibility(View.GONE);
            }
        });
    }

    private ControlsStateListener createControlsStateListener() {
        return new ControlsStateListener(this::bindCaptionStyles);
    }

    /**
     * Routes the session's bus events to the presenter hooks. Player state goes to
     * showControlsFor, attachment detach to onPlaybackComplete, and action submit and remove to
     * onPlaybackStateChanged and onPlaybackRestart. Errors become an aspect ratio change, finish
     * goes to onPlaybackFinished, and layout requests go to onLayoutChanged.
     */
    private void bindSession(final SurfaceController surfaceState) {
        final FilterBuilder builder = surfaceState.getEventBus();

        builder.add(new EventRouter2(this::onPlayerStateUpdate));
        builder.add(new PlaybackStartListener(this::onPlaybackStart));
        addControlsListener(builder);
        builder.add(new AttachmentObserver(surfaceState, new AttachmentObserver.Callback2() {
            @Override
            public void onDetach() {
                onPlaybackComplete();
            }
        }));
        builder.add(new ActionDispatcher(new ActionDispatcher.Handler2() {
            @Override
            public void onSubmit(final ParcelableItem2 surfaceState, final PlaybackState state) {
                onPlaybackStateChanged(state);
            }

            @Override
            public void onRemove(final ParcelableItem2 surfaceState) {
                onPlaybackRestart();
            }
        }));
        builder.add(new ErrorDispatcher(new ErrorDispatcher.Handler() {
            @Override
            public void onError(final ErrorInfo errorInfo) {
                onAspectRatioChanged(AspectRatioFactory.fromError(errorInfo, container.getResources()));
            }
        }));
        builder.add(new PlaybackHandler(new PlaybackHandler.Callback() {
            @Override
            public void onFinished() {
                onPlaybackFinished();
            }
        }));
        // This listener registers itself through attachTo: a value change detaches the layout
        // through onSessionStart, and an elapsed delay reattaches it through onSessionEnd.
        new DebouncingListener(new DebouncingListener.DebounceCallback() {
            @Override
            public void onValueChanged(final ParcelableItem2 value) {
                onSessionStart();
            }

            @Override
            public void onDelayElapsed() {
                onSessionEnd();
            }
        }).attachTo(builder);
        builder.add(new LayoutRequestListener(this::onLayoutRequest));
    }

    @Override
    public void attach(final SurfaceController session) {
        // Lets the container's own draw pass run, which a ViewGroup skips by default.
        container.setWillNotDraw(false);
        this.session = session;
        autoHideTimer.setCallback(this::hideControls);
        attachControlView();
        if (controlView != null) {
            controlView.bind(session);
            // When the controls were turned off, the freshly bound view is hidden.
            if (!controlsEnabled) {
                controlView.hide();
            }
        }

        if (this.session != null) {
            bindSession(this.session);
        }

        this.session = session;
        // Without a session nothing more is set up, so the overlay waits for a later attach.
        if (session == null) {
            return;
        }

        // On later attaches the existing overlay and its listeners are kept, and only bindSession
        // runs again for the new session.
        if (controlsOverlay == null) {
            final OverlayComponent overlay = overlayFactory.create(container.getContext(), this.container, session);
            controlsOverlay = overlay.getChatView();
            // During an ad the overlay is dismissed and the auto-hide timer gets no hide callback.
            if (ViewStates.isAdState(session.getSurfaceSession())) {
                controlsOverlay.dismiss();
            }
            setAutoHideListener(session.getSurfaceSession());

            final List listeners = ActionList.combine(overlay.getBaseItems(), new FilterListener[]{overlay.getHeaderListener(), overlay
                    .getFooterListener(), createControlsListener(session, overlay), createSubtitlesListener(), createYOffsetListener(), createControlsStateListener(), createVisibilityListener()});
            session.getEventBus().addAll(listeners);

        }
    }

    /**
     * Overridable hook. By default a timeout shows the controls and restarts the hide countdown
     * through autoHideControls, and idle does nothing.
     */
    protected void addControlsListener(final FilterBuilder builder) {
        builder.add(new AutoHideObserver(new AutoHideObserver.Callback() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onTimeout() {
                autoHideControls();
            }
        }));
    }

    protected void onSessionStart() {
        detachLayout();
    }

    protected void onSessionEnd() {
        attachLayout();
    }

    protected void onPlaybackStart() {
    }

    protected void onPlaybackComplete() {
        clearBackground();
        detachLayout();
        hideControls();
    }

    /**
     * Acts only while an ad plays; other aspect ratio changes are ignored.
     */
    protected void onAspectRatioChanged(final AspectRatioInfo aspectRatio) {
        if (isPlayingAd()) {
            clearBackground();
            detachLayout();
            if (controlView != null) {
                controlView.setAspectRatio(aspectRatio.ratio);
            }
        }
    }

    protected void onPlaybackRestart() {
        if (session != null && !session.getController().isActive()) {
            onPlaybackFinished();
        } else {
            controlsLocked = false;
        }
    }

    /**
     * After the finished state is shown, autoHideControls sees the suppression just set and
     * cancels the timer, so the controls stay visible over the background.
     */
    protected void onPlaybackFinished() {
        controlsLocked = true;
        autoHideSuppressed = true;
        detachLayout();
        if (controlView != null && session != null) {
            controlView.showFinishedState(ControlStateFactory.create(session.getSurfaceSession(), session));
        }
        autoHideControls();
        showBackground();
    }

    protected void showControlsFor(final ParcelableItem2 surfaceState, final boolean changed) {
        controlsLocked = true;
        detachLayout();
        if (controlView != null) {
            controlView.updateState(ControlStateFactory.create(surfaceState, session));
        }
        // Only a changed state shows the controls and restarts the countdown; the ad checks below
        // run on every update.
        if (changed) {
            autoHideControls();
        }
        setAutoHideListener(surfaceState);
        updateControlsVisibility(surfaceState);
    }

    private void setAutoHideListener(final ParcelableItem2 surfaceState) {
        if (ViewStates.isAdState(surfaceState)) {
            // Ads get no hide callback, while other states hide the controls through the timer.
            autoHideTimer.setCallback(null);
        } else {
            autoHideTimer.setCallback(this::hideControls);
        }
    }

    protected void onLayoutChanged() {
        container.requestLayout();
        if (controlView != null) {
            controlView.relayout();
        }
    }

    private boolean isPlayingAd() {
        return session != null && ViewStates.isAdState(session.getSurfaceSession());
    }

    private void updateControlsVisibility(final ParcelableItem2 surfaceState) {
        if (controlsOverlay == null) {
            return;
        }

        // Ads show the presenter's controls and dismiss the overlay, and other content does the
        // reverse. setControlsVisible(false) also sets controlsEnabled to false, so later hide and
        // show calls skip the control view.
        if (ViewStates.isAdState(surfaceState)) {
            setControlsVisible(true);
            autoHideControls();
            controlsOverlay.dismiss();
        } else {
            setControlsVisible(false);
            controlsOverlay.show();
        }

    }

    protected void onPlaybackStateChanged(final PlaybackState state) {
        detachLayout();
        autoHideSuppressed = false;
        clearBackground();
        if (controlView != null) {
            controlView.resetControls();
        }
        scheduleAutoHide();
        // The preference is read on every call, and only when ConfigProvider7 is enabled. For
        // example, a state other than START with the preference off leaves only the hide scheduled
        // above.
        final boolean disableControlHiding = ConfigProvider7.get().isEnabled() && PreferenceManager
                .getDefaultSharedPreferences(container.getContext())
                .getBoolean("video_disable_control_hiding", false);
        if (shouldHideControlsOnStart() && (state == PlaybackState.START || disableControlHiding)) {
            autoHideControls();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the control view's space in the layout.
     */
    public void setControlsVisible(final boolean visible) {
        controlsEnabled = visible;
        if (controlsEnabled) {
            controlView.setVisibility(View.VISIBLE);
        } else {
            controlView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The presenter listens to its own control view, so it receives play requests and interaction
     * start, end and cancel.
     */
    protected void initControls(final Context context) {
        if (controlView == null) {
            controlView = createControlView(context);
            if (controlView != null) {
                controlView.setListener(this);
            }
        }
    }

    protected void clearBackground() {
        container.setBackgroundColor(Color.TRANSPARENT);
    }

    protected int getBackgroundColor() {
        return container.getContext().getResources().getColor(ColorIds3.backgroundColor);
    }

    protected void showBackground() {
        container.setBackgroundColor(getBackgroundColor());
    }

    protected void hideControls() {
        if (controlsEnabled && controlView != null) {
            controlView.hide();
        }
    }

    /**
     * This first shows the controls; the countdown then hides them, unless suppression cancels the
     * timer.
     */
    protected void autoHideControls() {
        if (controlsEnabled && controlView != null) {
            controlView.show();
        }
        if (!autoHideSuppressed) {
            scheduleAutoHide();
        } else {
            autoHideTimer.cancel();
        }
    }

    @Override
    public void onPlayRequested(final boolean end, final long timestamp) {
        // After a finish, a play request with end set lifts the suppression and clears the
        // background without scheduling a hide; any other request restarts the countdown.
        if (end && autoHideSuppressed) {
            autoHideSuppressed = false;
            clearBackground();
        } else {
            scheduleAutoHide();
        }
    }

    protected boolean shouldHideControlsOnStart() {
        return true;
    }

    @Override
    public void onInteractionEnded() {
        scheduleAutoHide();
    }

    /**
     * Each path that keeps the controls up funnels through here, with the same 4000 delay.
     */
    protected void scheduleAutoHide() {
        autoHideTimer.schedule(4000L);
    }

    @Override
    public void onInteractionCancelled() {
        scheduleAutoHide();
    }

    protected void detachLayout() {
        if (layoutListener != null) {
            layoutListener.onDetach(container);
        }
    }

    @Override
    public void onInteractionStarted() {
        // The controls stay up while the user interacts, and ending or cancelling the interaction
        // restarts the countdown.
        autoHideTimer.cancel();
    }

    protected void attachLayout() {
        if (layoutListener != null) {
            layoutListener.onAttach(container, container.getContext());
        }
        // Attaching the layout always ends with the controls hidden, even when no layout listener
        // is set.
        hideControls();
    }

    protected void attachControlView() {
        // The parent check keeps a repeat attach from adding the view twice, which Android rejects
        // for a view that already has a parent.
        if (controlView != null && controlView.getParent() == null) {
            addControlView(controlView);
        }
    }

    protected void addControlView(final View controlView) {
        container.addView(controlView);
        // The cast expects RelativeLayout params from the container, and the rules pin the
        // controls to the bottom, spanning start to end.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) controlView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
    }

    /**
     * Overridable factory called from the constructor through initControls; the default view comes
     * from ViewFactory.
     */
    protected VideoControlView createControlView(final Context context) {
        return viewFactory.create(context);
    }
}
