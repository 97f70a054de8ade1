package tv.periscope.android.ui.broadcast.scrubber;

import unnamed.PlayerController;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.RangeCalculator;
import unnamed.ReplayThumbnailPlaylistLoader;
import unnamed.ScrubberView;
import unnamed.ThumbnailScrubController;

/**
 * Builds a ThumbnailScrubController. DaggerTimecodeComponent constructs the same type itself in
 * newScrubbingPresenter, passing its builder-supplied playlist loader directly instead of through
 * a provider.
 */
public final class ScrubbingPresenter_Factory implements Provider3<ThumbnailScrubController> {
    private Provider6<PlayerController> playerControllerProvider;
    private Provider6<ScrubberView> scrubberViewProvider;
    private Provider6<ReplayThumbnailPlaylistLoader> playlistLoaderProvider;
    private Provider6<RangeCalculator> rangeCalculatorProvider;

    public static ThumbnailScrubController newInstance(PlayerController playerController, ScrubberView scrubberView, ReplayThumbnailPlaylistLoader playlistLoader, RangeCalculator rangeCalculator) {
        return new ThumbnailScrubController(playerController, scrubberView, playlistLoader, rangeCalculator);
    }

    @Override
    public ThumbnailScrubController get() {
        return newInstance(this.playerControllerProvider.get(), this.scrubberViewProvider.get(), this.playlistLoaderProvider.get(), this.rangeCalculatorProvider.get());
    }
}
