/*
 * Shows and hides the player controls with 150 ms alpha fades, keeping controlsVisible as the
 * record of the target state. Visibility changes pass through applyControlsVisibility, which
 * ignores repeats, into animateVisibility; playback-state events, toggles and bundle restore all
 * feed that path. Playback state is subscribed on each lifecycle start and dropped on each stop,
 * and the lifecycle subscriptions themselves are disposed when the completion action runs.
 * bindItem pushes each tweet to the playback controller and the label binder, then renders the
 * misinfo label.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Manages the visibility of the player controls and binds the misinfo label.
 * Hooks into the playback controller to stay synchronised with playback state.
 */
public class PlayerControls {

    /**
     * Supplied by the owner: it is told when playback pauses, and it supplies an optional overlay
     * that mirrors the controls' visibility.
     */
    public interface ControlsHost {
        void onHideRequested();
        ToolbarHost getOverlayView();
    }

    private final ControlsHost host;
    private final PlaybackController playbackController;
    private final TweetGalleryController labelBinder;
    private final SeekController seekController;
    private final FrameLayout container;
    private final ViewGroup controlsView;
    private final LinearLayout footer;
    private final View backgroundView;
    private final MisinfoLabelController misinfoRenderer;
    private final RequestConfig2 misinfoModel;
    private final ViewSlot<View> labelSlot;

    /**
     * Starts true, so a start-hidden config really runs the hide path, and the other path fades in
     * from alpha 0 after a 150 ms delay.
     */
    private boolean controlsVisible = true;
    /**
     * Holds the playback-state subscription; cleared on each lifecycle stop and refilled on each
     * start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PlayerControls(ViewLifecycle2 lifecycle,
                          CompletableAction completion,
                          StateNotifier stateNotifier,
                          ControlsConfig config,
                          FrameLayout controlsContainer,
                          ViewGroup controlsView,
                          LinearLayout controlsFooter,
                          View backgroundView,
                          ControlsHost host,
                          PlaybackController playbackController,
                          TweetGalleryController labelBinder,
                          SeekController seekController,
                          MisinfoLabelController misinfoRenderer,
                          ViewSlot<View> labelSlot) {
        this.container = controlsContainer;
        this.controlsView = controlsView;
        this.footer = controlsFooter;
        this.backgroundView = backgroundView;
        this.playbackController = playbackController;
        this.host = host;
        this.seekController = seekController;
        this.labelBinder = labelBinder;
        this.misinfoRenderer = misinfoRenderer;
        this.misinfoModel = config.getMisinfoModel();
        this.labelSlot = labelSlot;

        // Lets the content lay out behind the status and navigation bars from the start.
        AndroidUtils.addLayoutStableFlag(
                controlsContainer,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // Hidden start prepares the playback controller, then fades the controls out without
        // changing the system UI.
        if (config.isStartHidden()) {
            playbackController.prepare();
            applyControlsVisibility(false, false);
        } else {
            controlsContainer.setAlpha(0.0F);
            animateVisibility(true, false, 150L);
        }

        stateNotifier.subscribeAll(new BundleCallback() {
            @Override
            public void saveState(Bundle outState) {
                outState.putBoolean("state_controls_visible", controlsVisible);
            }

            @Override
            public void restoreState(Bundle inState) {
                // Falls back to the current value when the key is missing; any running fade is
                // cancelled, and alpha and visibility are set directly, so the restored state
                // shows at once.
                controlsVisible = inState.getBoolean("state_controls_visible", controlsVisible);
                container.animate().cancel();
                container.setAlpha(controlsVisible ? 1.0F : 0.0F);
                setControlsVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Kept apart from disposables: these last until completion, while disposables is cleared
        // on every stop.
        CompositeDisposable subscriptions = new CompositeDisposable();
        subscriptions.addAll(
                lifecycle.lifecycleStarts().subscribe(this::observeState),
                lifecycle.lifecycleStops().subscribe(this::clearSubscriptions));
        completion.onCompleteRun(subscriptions::dispose);
    }

    private void observeState(NoValue unit) throws Exception {
        // Each start adds a fresh state subscription; the matching stop clears it, so
        // subscriptions do not pile up.
        disposables.add(playbackController.getStateChanges().subscribe(this::onPlaybackStateChanged));
    }

    private void clearSubscriptions(NoValue unit) throws Exception {
        disposables.clear();
    }

    /**
     * End action of the hide fade, so views turn INVISIBLE only once alpha reaches 0.
     */
    private void hideAfterAnimation() {
        setControlsVisibility(View.INVISIBLE);
    }

    /**
     * Showing sets VISIBLE first and then fades in; hiding fades out and leaves INVISIBLE to the
     * end action. With withSystemUi, showing re-adds the layout flags only when coming from
     * hidden, and hiding enters immersive mode at once, not after the fade.
     */
    private void animateVisibility(boolean visible, boolean withSystemUi, long delay) {
        if (visible) {
            if (!controlsVisible && withSystemUi) {
                AndroidUtils.addLayoutStableFlag(container, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
            setControlsVisibility(View.VISIBLE);
            container.animate().setStartDelay(delay).alpha(1.0F).setDuration(150L);
        } else {
            container.animate()
                    .setStartDelay(delay)
                    .alpha(0.0F)
                    .setDuration(150L)
                    .withEndAction(this::hideAfterAnimation);
            if (withSystemUi) {
                AndroidUtils.setImmersiveMode(container);
            }
        }
        // Set when the fade starts, so a toggle during a fade heads back toward the opposite
        // state.
        controlsVisible = visible;
    }

    private void bindMisinfoLabel(Tweet2 tweet) {
        // No label is bound when the config carries no misinfo model.
        if (misinfoModel != null) {
            MediaTextViewHolder.ViewHolderFactory factory;
            // The switch picks both the slot style and the matching view-holder factory.
            if (FeatureSwitches.get().isEnabled("misinfo_label_redesign_enabled")) {
                labelSlot.setStyle(LabelStyle.REDESIGN);
                factory = new InterventionViewHolder.Factory();
            } else {
                labelSlot.setStyle(LabelStyle.LEGACY);
                factory = new TextPairHolder.Factory();
            }
            misinfoRenderer.bindAsync(labelSlot, misinfoModel, tweet.getTweetId(), factory,
                    ContextThemer.create(container.getContext()), true,
                    "non_compliant".equals(tweet.getAuthorId()));
        }
    }

    public boolean isUnlocked() {
        return !playbackController.isActive();
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return playbackController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Playing hides the controls and pausing shows them, with no system UI change; pausing also
     * calls the host's onHideRequested.
     */
    public void onPlaybackStateChanged(boolean isPlaying) {
        applyControlsVisibility(!isPlaying, false);
        if (!isPlaying) {
            host.onHideRequested();
        }
    }

    public boolean isControlsVisible() {
        return controlsVisible;
    }

    /**
     * Returns true after dismissing an active playback controller; otherwise false, so the caller
     * handles back itself.
     */
    public boolean onBackPressed() {
        if (playbackController.isActive()) {
            playbackController.dismiss();
            return true;
        }
        return false;
    }

    public void onFocusChanged(boolean hasFocus) {
        // Re-enters immersive mode on regaining focus only while the controls are hidden and the
        // controller is inactive.
        if (hasFocus && !isControlsVisible() && !playbackController.isActive()) {
            AndroidUtils.setImmersiveMode(container);
        }
    }

    void setControlsVisibility(int visibility) {
        controlsView.setVisibility(visibility);
        // The host's overlay may be null, in which case only the controls view changes.
        if (host.getOverlayView() != null) {
            host.getOverlayView().setVisibility(visibility);
        }
    }

    public void setBackgroundColor(int color) {
        footer.setBackgroundColor(color);
        // backgroundView is optional, while the footer always takes the color.
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(color);
        }
    }

    public void setTranslationY(float y) {
        controlsView.setTranslationY(y);
    }

    public void setControlsVisibleAnimated(boolean visible) {
        // The animated path also changes system UI, unlike playback-driven changes.
        applyControlsVisibility(visible, true);
    }

    public void applyControlsVisibility(boolean visible, boolean withSystemUi) {
        // Already at the target means no-op, so repeated events do not restart a fade.
        if (controlsVisible == visible) {
            return;
        }
        animateVisibility(visible, withSystemUi, 0L);
    }

    public void bindItem(Tweet2 tweet) {
        playbackController.setItem(tweet);
        labelBinder.bindViewModel(tweet);
        // The label binder hears about the misinfo model only when one exists.
        if (misinfoModel != null) {
            labelBinder.onStateChanged(misinfoModel);
        }
        bindMisinfoLabel(tweet);
    }

    public void toggleControls() {
        // Inverts the target state, including during a fade.
        setControlsVisibleAnimated(!controlsVisible);
    }

    public void seekTo(TimelineItem timelineItem, long offsetMs) {
        seekController.seekTo(timelineItem.key, offsetMs);
    }
}
