/*
 * Drives a skip-with-countdown badge view from a media player's event bus. Attaching hands the
 * controller to the badge and registers listeners. Playback updates track whether the current item
 * is skippable. Show and hide calls toggle an enabled flag and reset the view. Badge events reach
 * the view only while both flags hold. The container may lack the badge view, and every view call
 * then does nothing.
 */
package unnamed;

import android.view.ViewGroup;

import com.twitter.media.av.ui.control.SkipWithCountDownBadgeView;

public class SkipBadgeAttachment implements AttachmentAware {
	/**
	 * Looked up by id in the constructor; null when the container lacks it, and every use checks
	 * for that.
	 */
	private final SkipWithCountDownBadgeView skipBadgeView;
    /**
     * Set by showBadge and cleared by hideBadge; it gates forwardBadgeEvent.
     */
    private boolean badgeEnabled;
    /**
     * Refreshed on every player event from the current item's view state.
     */
    private boolean skippable;

    public SkipBadgeAttachment(ViewGroup container) {
        skipBadgeView = container.findViewById(SkipBadgeIds.skipBadge);
    }


    private void bindPlayerEvents(SurfaceController surfaceController) {
        final FilterBuilder filterBuilder = surfaceController.getEventBus();
        filterBuilder.add(new EventRouter2(this::onPlayerEvent));
        filterBuilder.add(new SimpleEventListener(this::showBadge));
        filterBuilder.add(new BadgeEventListener(this::forwardBadgeEvent));
        filterBuilder.add(new ActionDispatcher(
                new ActionDispatcher.Handler2() {
                    @Override
                    public void onDismiss() {
                        ActionDispatcherDefaults.onDismiss(this);
                    }

                    @Override
                    public void onSubmit(ViewState3 state, PlayerAction action) {
                        // The badge shows for any action other than START, and for START only when
                        // the state is not skippable. A skippable START leaves the badge as it
                        // was.
                        if (action != PlayerAction.START || !ViewStateUtils.isSkippable(state)) {
                            showBadge();
                        }
                    }

                    @Override
                    public void onRemove(ViewState3 removedItem) {
                        ActionDispatcherDefaults.onRemove(this, removedItem);
                    }

                    // Clearing, selecting an item and any playback error all hide the badge.
                    @Override
                    public void onClear() {
                        hideBadge();
                    }

                    @Override
                    public void onSelect(ViewState3 selectedItem) {
                        hideBadge();
                    }

                    @Override
                    public void onReset() {
                        ActionDispatcherDefaults.onReset(this);
                    }
                }
        ));
        filterBuilder.add(new PlaybackErrorListener(
                new PlaybackErrorListener.Callback() {
                    @Override
                    public void onCleared() {
                        PlaybackErrorDefaults.onCleared(this);
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        hideBadge();
                    }
                }
        ));
    }

    /**
     * Only the current item matters here; duration, position and the playing and buffering flags
     * do not affect the result.
     */
    private void onPlayerEvent(
    		int duration,
    		int position,
    		boolean playing,
    		boolean buffering,
    		ViewState3 currentlyPlaying
    ) {
        updateSkippable(currentlyPlaying);
    }

    /**
     * Both flags must hold. For example, after showBadge but with a non-skippable item, the event
     * is dropped.
     */
    private void forwardBadgeEvent(BadgeEvent badgeEvent) {
        if (!badgeEnabled) {
            return;
        }
        if (skipBadgeView != null && skippable) {
            skipBadgeView.update(badgeEvent);
        }
    }

    private void updateSkippable(ViewState3 viewState) {
        this.skippable = ViewStateUtils.isSkippable(viewState);
    }

    /**
     * showBadge and hideBadge both reset the view; they differ only in the flag they set.
     */
    private void showBadge() {
        badgeEnabled = true;
        if (skipBadgeView != null) {
            skipBadgeView.reset();
        }
    }

    private void hideBadge() {
        badgeEnabled = false;
        if (skipBadgeView != null) {
            skipBadgeView.reset();
        }
    }


    /**
     * The view receives the controller before the listeners are registered on its event bus.
     */
    @Override
    public void attach(SurfaceController surfaceController) {
        if (skipBadgeView != null) {
            skipBadgeView.setAvPlayerAttachment(surfaceController);
        }
        bindPlayerEvents(surfaceController);
    }
}
