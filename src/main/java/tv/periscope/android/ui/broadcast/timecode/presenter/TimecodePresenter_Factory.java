/*
 * Builds a ShareMenuController from a BroadcastPlayer, a ScrollStateTracker and a
 * ThumbnailScrubController. get() takes one value from each provider and passes them to the static
 * newInstance(), which calls the constructor and does nothing else.
 */
package tv.periscope.android.ui.broadcast.timecode.presenter;

import unnamed.BroadcastPlayer;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScrollStateTracker;
import unnamed.ShareMenuController;
import unnamed.ThumbnailScrubController;

public final class TimecodePresenter_Factory implements Provider3<ShareMenuController> {
    private Provider<BroadcastPlayer> broadcastPlayerProvider;
    private Provider<ScrollStateTracker> scrollStateTrackerProvider;
    private Provider<ThumbnailScrubController> scrubControllerProvider;

    public static ShareMenuController newInstance(BroadcastPlayer broadcastPlayer, ScrollStateTracker scrollStateTracker, ThumbnailScrubController scrubController) {
        return new ShareMenuController(broadcastPlayer, scrollStateTracker, scrubController);
    }

    @Override
    public ShareMenuController get() {
        // The dependencies are fetched fresh on every call, so each get() yields a new controller
        // instance.
        return newInstance(this.broadcastPlayerProvider.get(), this.scrollStateTrackerProvider.get(), this.scrubControllerProvider.get());
    }
}
