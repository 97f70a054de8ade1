/*
 * Drives one auto-play timeline item by switching which of four collaborators is visible: the
 * media controls, the tweet display, the engagement controller and the player controller. The
 * constructor registers this object as a listener on the player controller, tweet display,
 * engagement controller and action handler. Item changes, tweet binds and lifecycle calls
 * therefore all arrive here, and each maps to one of a few private display states. The start,
 * pause, onHostStop and onScreenHidden calls all release the player and show paused controls.
 * Clicks on the player or the item view, and the onAction and onAltAction calls, all run the
 * current ClickAction.
 */
package unnamed;

import android.view.View;

public class AutoPlayPresenter
        implements ActionHandler.Listener, PlaybackHost, AutoPlayable, LiveEventPlayerController.PlaybackState,
        TweetDisplay.Listener, EngagementController.Listener {

    private final ViewHolder viewHolder;
    private final LiveEventPlayerController autoPlayController;
    private final ItemTypeResolver typeResolver;
    private final TweetDisplay tweetDisplay;
    private final EngagementController engagementController;
    private final ActionHandler actionHandler;
    private final MediaControls mediaControls;
    /**
     * Never null, because the constructor sets DEFAULT and setClickAction substitutes DEFAULT for
     * null. It is read at every click, so replacing it needs no re-registration of listeners.
     */
    private ClickAction clickAction;

    public AutoPlayPresenter(ViewHolder viewHolder,
                             ActionHandler actionHandler,
                             MediaControls mediaControls,
                             LiveEventPlayerController autoPlayController,
                             ItemTypeResolver typeResolver,
                             TweetDisplay tweetDisplay,
                             EngagementController engagementController) {
        this.clickAction = ClickAction.DEFAULT;
        this.viewHolder = viewHolder;
        this.mediaControls = mediaControls;
        this.autoPlayController = autoPlayController;
        this.tweetDisplay = tweetDisplay;
        this.engagementController = engagementController;
        this.typeResolver = typeResolver;

        autoPlayController.setPlaybackState(this);
        tweetDisplay.setListener(this);
        engagementController.setListener(this);
        this.actionHandler = actionHandler;
        actionHandler.setListener(this);
        setupClickListener();
    }

    private void setupClickListener() {
        // The player and the item view share one listener, so a click on either goes through
        // onViewClicked to whatever clickAction holds at that moment.
        final View.OnClickListener clickListener = v -> onViewClicked(v);
        autoPlayController.setClickListener(clickListener);
        viewHolder.setClickListener(clickListener);
    }

    private void onViewClicked(View view) {
        clickAction.onActivate();
    }

    private void showPlaybackUi() {
        mediaControls.hide();
        tweetDisplay.hide();
        engagementController.hide();
        autoPlayController.show();
    }

    /**
     * Differs from pausePlayback only in its last step: idle controls here, paused controls there.
     * Both release the player first.
     */
    private void resetPlayback() {
        autoPlayController.releasePlayer();
        tweetDisplay.hide();
        engagementController.hide();
        mediaControls.showIdle();
    }

    private void pausePlayback() {
        autoPlayController.releasePlayer();
        tweetDisplay.hide();
        engagementController.hide();
        mediaControls.showPaused();
    }

    /**
     * Releases the player and hides the controls and engagement, then binds the tweet before
     * showing the display. rebindTweet follows the same steps with the engagement controller in
     * place of the tweet display.
     */
    void bindTweet(VideoInfo tweet) {
        mediaControls.hide();
        autoPlayController.releasePlayer();
        engagementController.hide();
        tweetDisplay.bind(tweet);
        tweetDisplay.show();
    }

    void rebindTweet(VideoInfo tweet) {
        mediaControls.hide();
        autoPlayController.releasePlayer();
        tweetDisplay.hide();
        engagementController.bind(tweet);
        engagementController.show();
    }

    @Override
    public void onItemChanged(ContentItem item) {
        // A resolver result of 1 shows the player UI. A result of 2 hands the item to the action
        // handler without changing visibility here. Any other value, such as 0, releases the
        // player and shows idle controls.
        switch (typeResolver.resolveType(item)) {
            case 1: {
                showPlaybackUi();
                break;
            }
            case 2: {
                actionHandler.handleItem(item);
                break;
            }
            default: {
                resetPlayback();
                break;
            }
        }
    }

    @Override
    public void start() {
        pausePlayback();
    }

    @Override
    public void onHostStop() {
        pausePlayback();
    }

    /**
     * Attach and detach both only ask the action handler to refresh.
     */
    @Override
    public void onAttach() {
        actionHandler.refresh();
    }

    @Override
    public void onDetach() {
        actionHandler.refresh();
    }

    @Override
    public void onTimelineUpdate(Timeline timeline) {
        actionHandler.invalidate();
    }

    @Override
    public AutoPlayableItem getAutoPlayableItem() {
        return autoPlayController.getAutoPlayableItem();
    }

    @Override
    public void onBindTweet(VideoInfo tweet) {
        bindTweet(tweet);
    }

    @Override
    public void pause() {
        pausePlayback();
    }

    @Override
    public void onRebindTweet(VideoInfo tweet) {
        rebindTweet(tweet);
    }

    /**
     * Reported active unconditionally.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void reset() {
        resetPlayback();
    }

    @Override
    public void onDestroyView() {
        resetPlayback();
    }

    @Override
    public void onAction() {
        clickAction.onActivate();
    }

    @Override
    public void onScreenHidden() {
        pausePlayback();
    }

    @Override
    public void onAltAction() {
        clickAction.onActivate();
    }

    public View getView() {
        return viewHolder.getView();
    }

    public void setClickAction(ClickAction clickAction) {
        this.clickAction = Preconditions2.defaultIfNull(clickAction, ClickAction.DEFAULT);
    }

    /**
     * Single-method action run on every view click and on onAction or onAltAction. DEFAULT is
     * built from ClickActions::doNothing.
     */
    interface ClickAction {

        ClickAction DEFAULT = ClickActions::doNothing;

        void onActivate();
    }

    public static class ViewHolder {

        final View view;

        public ViewHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            view.setOnClickListener(clickListener);
        }
    }
}
