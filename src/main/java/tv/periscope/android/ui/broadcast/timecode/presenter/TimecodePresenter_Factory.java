package tv.periscope.android.ui.broadcast.timecode.presenter;

import unnamed.BroadcastPlayer;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.ScrollStateTracker;
import unnamed.ShareMenuController;
import unnamed.ThumbnailScrubController;

/**
 * Builds a ShareMenuController from a player, the scroll tracker and the scrub controller, a new
 * instance per get(). Argument order follows the constructor.
 */
public final class TimecodePresenter_Factory implements Provider3<ShareMenuController> {
    private Provider6<BroadcastPlayer> broadcastPlayerProvider;
    private Provider6<ScrollStateTracker> scrollStateTrackerProvider;
    private Provider6<ThumbnailScrubController> scrubControllerProvider;

    public static ShareMenuController newInstance(BroadcastPlayer broadcastPlayer, ScrollStateTracker scrollStateTracker, ThumbnailScrubController scrubController) {
        return new ShareMenuController(broadcastPlayer, scrollStateTracker, scrubController);
    }

    @Override
    public ShareMenuController get() {
        return newInstance(this.broadcastPlayerProvider.get(), this.scrollStateTrackerProvider.get(), this.scrubControllerProvider.get());
    }
}
