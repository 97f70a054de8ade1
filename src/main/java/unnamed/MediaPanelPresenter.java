/*
 * Drives a panel view and a live-event player controller, and registers itself as the controller's
 * playback state on construction. A phase field records which content was shown last, and the
 * start, pause and reset callbacks all re-apply player visibility from it. display starts a new
 * playback only when the previous call was not also display. Click listeners write the selection
 * into whichever MediaSettings object is current.
 */
package unnamed;

import android.view.View;

public class MediaPanelPresenter implements LiveEventPlayerController.PlaybackState {

    private final PanelView view;
    private final LiveEventPlayerController presenter;

    // Mutable state.
    private MediaSettings state = MediaSettings.DEFAULT;
    /**
     * -1 before any content, 0 after display, 1 after showMediaItem; refreshVisibility branches on
     * it.
     */
    private int phase = -1;

    public MediaPanelPresenter(PanelView panelView, LiveEventPlayerController controller) {
        this.view = panelView;
        this.presenter = controller;
        // Callbacks that arrive before any content see phase -1 and take the show-and-empty branch
        // of refreshVisibility.
        this.presenter.setPlaybackState(this);
    }

    private void updateTweetState(Broadcast broadcast, long index,
                                  boolean promoted, View selectedPill) {
        // Copies the clicked broadcast's video URL, index and promoted flag into the current
        // settings, which setSettings may have replaced since display ran.
        state.update(broadcast.getVideoUrl(), index, promoted);
    }

    private void updateBadge(EntityModel entityModel, View selectedPill) {
        state.setSelectedEntityId(entityModel.entityId);
    }

    private void refreshVisibility() {
        // Phase 1 only releases the player; phases 0 and -1 both show the player and put the view
        // into its empty state.
        if (phase == 1) {
            presenter.releasePlayer();
        } else {
            presenter.show();
            view.showEmpty();
        }
    }

    @Override
    public void start() {
        refreshVisibility();
    }

    public void stop() {
        presenter.refreshState();
    }

    public void showMediaItem(MediaItem mediaItem) {
        // Set first so later lifecycle callbacks release the player rather than showing it.
        phase = 1;
        view.setMediaItem(mediaItem);
        presenter.releasePlayer();
        view.setClickListener(null);
    }

    public void display(Broadcast broadcast,
                        PlaybackFormat playbackFormat,
                        Tweet2 tweetData,
                        float playbackPosition,
                        long index,
                        boolean promoted) {
        // same is true only when the previous call was also display; then startPlayback is skipped
        // and only resumePlayback runs, so the earlier item keeps playing.
        boolean same = phase == 0;
        phase = 0;

        view.reset();
        presenter.show();

        // A null playbackFormat also skips starting playback, leaving only the resume call.
        if (!same && playbackFormat != null) {
            ParcelableItem item = ParcelableItem.Builder.create()
                    .setEntry(broadcast)
                    .setAttachment(tweetData)
                    .setTimestamp(index)
                    .setPromoted(promoted)
                    .build();

            presenter.startPlayback(
                    item, playbackFormat, playbackPosition, ItemRendererFactory.ROW_RENDERER_22);
        }
        presenter.resumePlayback();
        // The lambda parameter shadows the view field and is the clicked view; broadcast, index
        // and promoted are captured from this call.
        view.setClickListener(view -> MediaPanelPresenter.this.updateTweetState(
                broadcast, index, promoted, view));
    }

    public void showPlaceholder() {
        view.showEmpty();
    }

    @Override
    public void pause() {
        refreshVisibility();
    }

    @Override
    public boolean isActive() {
        return LifecycleHooks.canHandle(this);
    }

    @Override
    public void reset() {
        refreshVisibility();
    }

    public void setSettings(MediaSettings settings) {
        // A null argument falls back to MediaSettings.DEFAULT, so the click handlers never see a
        // null state.
        state = Preconditions2.defaultIfNull(settings, MediaSettings.DEFAULT);
    }

    public void setLoading(boolean loading) {
        view.setLoading(loading);
    }

    public void setTitle(String title) {
        view.clearText();
        view.setTitleText(title);
    }

    public void setSubtitle(String subtitle) {
        view.clearText();
        view.setSubtitleText(subtitle);
    }

    /**
     * With showComment, the view shows text only, preferring secondaryText and then primaryText or
     * an empty string; otherwise it rebuilds a single action whose click stores the card's
     * entityId.
     */
    public void bindCard(EntityModel card, boolean showComment) {
        if (showComment) {
            view.showTextOnly();
            String commentText = card.secondaryText;
            view.setText(commentText != null ? commentText : Preconditions2.orEmptyString(card.primaryText));
        } else {
            view.clearActions();
            view.showAction(
                    Preconditions2.orEmptyString(card.primaryText),
                    card.secondaryText,
                    card.enabled,
                    card.visible,
                    card.entityId,
                    (view) -> updateBadge(card, view));
            view.clearText();
        }
    }
}
