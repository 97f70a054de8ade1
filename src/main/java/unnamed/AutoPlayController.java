/*
 * Runs one dock item that plays media through an AutoplayViewPresenter, creating the presenter
 * when needed and binding or unbinding it as the dock moves through its lifecycle. show() creates
 * the presenter if none exists and binds it unless already attached; resume() takes a fresh
 * playback snapshot and unbinds; setItem() swaps in a presenter for a new item and starts playback
 * at once. The attached flag and the playbackState snapshot are shared across these calls, and the
 * snapshot taken at resume picks the sound mode of the next bind. start() must run before
 * destroy(), because destroy uses the view controller that start creates.
 */
package unnamed;

import android.app.Activity;

import com.twitter.media.av.autoplay.ui.AutoplayViewPresenter;

public class AutoPlayController extends BaseDockItem {
    private final String itemKey;
    private TopicsEntity item;
    private final Mapper2<TopicsEntity, AutoplayItem> itemMapper;
    private final DestinationKey settings;
    private final AutoplayPresenterFactory playerFactory;
    private final DockViewControllerFactory analytics;
    private final MediaRegistry mediaRegistry;
    private final PlaybackControls playbackControls;
    private final EventLocationAttachment autoPlayConfig;
    private DockViewController viewController;
    /**
     * True from startPlayer until stopPlayer; show and setItem read it to avoid a second bind, and
     * resume reads it to decide whether to unbind.
     */
    private boolean attached;
    /**
     * Begins as settings.destination and is replaced on each resume(); startPlayer reads its
     * isMuted() to choose MUTED or SOUND_ON.
     */
    private VideoDockPlaybackState playbackState;
    private AutoplayViewPresenter player;

    public AutoPlayController(
            DockItemSignal signal,
            TopicsEntity item,
            Mapper2<TopicsEntity, AutoplayItem> itemMapper,
            DockDisplayControl displayControl,
            AutoplayPresenterFactory playerFactory,
            DockViewControllerFactory analytics,
            DockEventHandler dockEventHandler,
            DockEventListener eventListener,
            DestinationKey settings,
            MediaRegistry mediaRegistry,
            PlaybackControls playbackControls,
            EventLocationAttachment autoPlayConfig
    ) {
        super(displayControl, eventListener, dockEventHandler);

        itemKey = signal.getItemKey();
        this.item = item;
        this.itemMapper = itemMapper;
        this.settings = settings;
        playbackState = settings.destination;
        this.playerFactory = playerFactory;
        this.analytics = analytics;
        this.mediaRegistry = mediaRegistry;
        this.playbackControls = playbackControls;
        this.autoPlayConfig = autoPlayConfig;
    }

    @Override
    public String getItemKey() {
        return itemKey;
    }

    public SurfaceController getMediaItem() {
        // Checks both the presenter and its info, so it is meant only for calls after show or
        // setItem has created a presenter.
        return Preconditions2.checkNotNull(requirePlayer().getInfo());
    }

    public String getMediaId() {
        return DockMediaIds.getMediaId(item);
    }

    public DestinationKey getSettings() {
        return settings;
    }

    public VideoDockPlaybackState createState() {
        // Both values are false when there is no presenter or it has no info yet.
        return new VideoDockPlaybackState(canAutoPlay(), isFullyVisible());
    }

    public Class<? extends Activity> getActivityClass() {
        return settings.activityClass;
    }

    public DockViewController getController() {
        return viewController;
    }

    boolean canAutoPlay() {
        // hasActivePlayer is checked first so getMediaItem is never reached without a presenter
        // and its info.
        return hasActivePlayer() && getMediaItem().isPlaying();
    }

    private void startPlayer(AutoplayViewPresenter player) {
        // Binds the mapped item, then marks the item active in the registry and reports the
        // attach; the attach report reads getMediaItem from the presenter bound just above.
        player.bind(playbackState.isMuted() ? SoundMode.MUTED : SoundMode.SOUND_ON,
                itemMapper.apply(item));
        unbindMedia();
        playbackControls.onAttached(getMediaItem());
        attached = true;
    }

    private AutoplayViewPresenter createPlayer(TopicsEntity item) {
        return playerFactory.create(item, LiveEventScribeClient.getDockContext(), autoPlayConfig);
    }

    private void stopPlayer(AutoplayViewPresenter player) {
        // Only reports a detach when the presenter still has info, since getMediaItem needs it.
        if (hasActivePlayer()) {
            playbackControls.onDetached(getMediaItem());
        }
        player.onDetach();
        attached = false;
    }

    private AutoplayViewPresenter requirePlayer() {
        return Preconditions2.checkNotNull(player);
    }

    private boolean hasActivePlayer() {
        return player != null && player.getInfo() != null;
    }

    private void unbindMedia() {
        mediaRegistry.setActiveItem(item);
        LiveEventScribeClient.onItemChanged();
    }

    @Override
    public DockItem resume() {
        super.resume();

        // With the flag on, playback is stopped before the snapshot below, so the snapshot records
        // the stopped state.
        if (FeatureFlags2.isStopOnResumeEnabled() && hasActivePlayer()) {
            getMediaItem().stop();
        }

        playbackState = createState();

        // Unbinds only if a bind is in place, keeping attach and detach reports paired.
        if (attached) {
            stopPlayer(Preconditions2.checkNotNull(player));
        }

        return this;
    }

    @Override
    public DockItem show() {
        super.show();

        // Reuses an existing presenter; a new one is made only when none exists.
        if (player == null) {
            player = createPlayer(item);
        }

        // Repeated show calls skip the bind and only forward onShow.
        if (!attached) {
            startPlayer(player);
        }

        player.onShow();

        return this;
    }


    boolean isFullyVisible() {
        return hasActivePlayer() && getMediaItem().isBuffering();
    }

    @Override
    public DockItem start() {
        super.start();
        // A new view controller is created on every start, replacing any earlier one.
        viewController = analytics.create(getItemKey());
        viewController.onStart();
        return this;
    }


    @Override
    public DockItem destroy() {
        super.destroy();
        // Depends on start having run, since only start assigns viewController.
        Preconditions2.checkNotNull(viewController).onDestroy();
        return this;
    }

    public void setItem(TopicsEntity item) {
        // The old presenter is unbound first so its detach is reported before the new one
        // attaches.
        if (player != null && attached) {
            stopPlayer(player);
        }

        player = createPlayer(item);
        // The field must hold the new item before startPlayer, which maps it and marks it active
        // in the registry.
        this.item = item;
        startPlayer(player);
        player.startPlayback();
    }
}
