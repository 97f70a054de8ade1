/*
 * Creates a ThumbnailScrubController wired to a PlayerController, a ScrubberView, a
 * ReplayThumbnailPlaylistLoader and a RangeCalculator. get() resolves the four provider fields and
 * delegates to the static newInstance(), which only calls the constructor. DaggerTimecodeComponent
 * builds the same controller through its own method instead of this class.
 */
package tv.periscope.android.ui.broadcast.scrubber;

import unnamed.PlayerController;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.RangeCalculator;
import unnamed.ReplayThumbnailPlaylistLoader;
import unnamed.ScrubberView;
import unnamed.ThumbnailScrubController;

public final class ScrubbingPresenter_Factory implements Provider3<ThumbnailScrubController> {
    private Provider<PlayerController> playerControllerProvider;
    private Provider<ScrubberView> scrubberViewProvider;
    private Provider<ReplayThumbnailPlaylistLoader> playlistLoaderProvider;
    private Provider<RangeCalculator> rangeCalculatorProvider;

    public static ThumbnailScrubController newInstance(PlayerController playerController, ScrubberView scrubberView, ReplayThumbnailPlaylistLoader playlistLoader, RangeCalculator rangeCalculator) {
        return new ThumbnailScrubController(playerController, scrubberView, playlistLoader, rangeCalculator);
    }

    @Override
    public ThumbnailScrubController get() {
        // All four dependencies are fetched anew on each call, in the order the constructor
        // expects them.
        return newInstance(this.playerControllerProvider.get(), this.scrubberViewProvider.get(), this.playlistLoaderProvider.get(), this.rangeCalculatorProvider.get());
    }
}
