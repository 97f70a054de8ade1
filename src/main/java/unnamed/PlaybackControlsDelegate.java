/*
 * Drives the playback controls shown in a carousel. Each updateProgress stores the metadata
 * snapshot, redraws preview image, labels and status through the view stub holder, and restarts a
 * progress subscription that seeks the presenter. When that stream terminates, the presenter seeks
 * to the end and shows the carousel item. View clicks and onDetach dispose the subscription and
 * stop the helper, and Factory builds one delegate per view group while sharing one presenter and
 * one stats binder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link CarouselPresenter.Delegate} that adds playback controls to carousel.
 */
public class PlaybackControlsDelegate extends AttachmentPresenter implements CarouselPresenter.Delegate {

    private final ViewStubHolder viewStubHolder;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CarouselPresenter presenter;
    private final PlaybackHelper playbackHelper;
    private final StatsBinder statsBinder;
    /**
     * Set false by onPlayerEvent and back to true by onReset; while false, renderState hides the
     * progress indicator.
     */
    private boolean playbackVisible = true;
    /**
     * Latest snapshot from updateProgress; resolveTimeText returns null until it is set and has
     * tweets.
     */
    private MetadataSnapshot metadata;

    PlaybackControlsDelegate(
            ViewStubHolder viewStubHolder,
            CarouselPresenter presenter,
            PlaybackHelper playbackHelper,
            StatsBinder statsBinder
    ) {
        this.viewStubHolder = viewStubHolder;
        this.presenter = presenter;
        this.statsBinder = statsBinder;
        this.playbackHelper = playbackHelper;
        // Registers this delegate with the presenter, which is shared by all delegates from one
        // Factory.
        presenter.setDelegate(this);
    }

    private void handleStatus(MediaItem item) {
        // Type 1 picks an icon from the broadcast: running shows the play icon, otherwise the
        // pause icon; a missing broadcast or any unlisted type shows the empty state.
        switch (item.type) {
            // type 1 carries a broadcast
            case 1:
                Broadcast broadcast = item.broadcast;
                if (broadcast != null) {
                    if (broadcast.isRunning()) {
                        viewStubHolder.showPlayIcon();
                    } else {
                        viewStubHolder.showPauseIcon();
                    }
                } else {
                    viewStubHolder.showEmptyState();
                }
                break;

            case 3:
                viewStubHolder.showTimeText(resolveTimeText(item));
                break;

            default:
                viewStubHolder.showEmptyState();
                break;
        }
    }

    @Override
    public void onReset() {
        playbackVisible = true;
    }


    /**
     * Runs on a view click: clears the progress subscription, stops the presenter and resets the
     * view holder.
     */
    private void resetPlayback() {
        disposeResources();
        presenter.stop();
        viewStubHolder.reset();
    }

    private void bindTitle(MediaItem item) {
        // The labels come from the stats binder, which updateProgress fed the current snapshot
        // just before rendering.
        StatsBinder.Result result = statsBinder.resolveLabels(item);
        viewStubHolder.setTitleAndTrack(result.title, result.track);

        CharSequence timeLabel = statsBinder.resolveTimeLabel(item);
        viewStubHolder.setTimeText(timeLabel);
    }

    private void bindTrack(MediaItem item) {
        MediaVariants preview = item.getMediaVariants();
        if (preview != null) {
            // Without a variants container or a chosen variant, setPreviewImage is not called.
            ImageInfo2 imageInfo = FocusCropper.pickBestVariant(preview.variants);
            if (imageInfo != null) {
                viewStubHolder.setPreviewImage(imageInfo);
            }
        }
    }

    private void disposeResources() {
        playbackHelper.stop();
        disposables.clear();
    }

    public static boolean isSameSession(String sessionId, Tweet2 tweet) {
        return matchesSession(sessionId, tweet);
    }

    private void renderState(MediaItem item) {
        // Controls are hidden first, then preview, labels and status are bound in that order
        // before the progress check.
        viewStubHolder.hideControls();
        bindTrack(item);
        bindTitle(item);
        handleStatus(item);

        if (!playbackVisible) {
            viewStubHolder.hideProgress();
        }
    }

    private String resolveTimeText(MediaItem item) {
        // Without a snapshot or its tweet list no time text is derived for any item type.
        if (metadata == null || metadata.tweets == null) {
            return null;
        }

        switch (item.type) {
            // type 3 is matched against the snapshot's tweets by its tag key
            case 3:
                // The tag key is compared with each tweet's id string through SessionMatcher, and
                // the first match is used.
                String sessionId = ObjectUtils.nonNull(item.tag).key;
                Tweet2 tweet = IterablesUtil.asFluent(metadata.tweets)
                        .findFirst(new SessionMatcher(sessionId));

                // Null when no tweet matches or the matched tweet has no media entities.
                return tweet != null && tweet.hasMediaEntities() ? FileNameUtil.formatTweetLabel(tweet) : null;

            case 1:
                Broadcast broadcast = item.broadcast;
                // Only an ended broadcast gets a label, formatted from its duration in seconds.
                return broadcast != null && broadcast.isEnded() ?
                        FileNameUtil.formatDuration(item.broadcast.getDuration(TimeUnit.SECONDS))
                        : null;

            default:
                return null;
        }
    }

    private static boolean matchesSession(String sessionId, Tweet2 tweet) {
        return StringUtilsKt.equal(tweet.getIdString(), sessionId);
    }

    private void onRetryClick(View v) {
        presenter.showCarouselItem();
    }

    private void onViewClick(View v) {
        resetPlayback();
    }

    private void resumePlayback() throws Exception {
        // Called when the progress stream terminates: seeks to 1.0 with the flag true, as
        // onProgress also does at 1.0, then shows the carousel item.
        presenter.seekTo(1.0f, true);
        presenter.showCarouselItem();
    }

    private void onProgress(Float f) throws Exception {
        // The flag is true only at exactly 1.0; for example 0.5 seeks with false and 1.0 with
        // true.
        presenter.seekTo(f, f == 1.0f);
    }

    @Override
    public void showItem(MediaItem item, MetadataSnapshot snapshot) {
        // Ignores both arguments and only calls showCarouselItem on the presenter.
        presenter.showCarouselItem();
    }

    @Override
    public void hideItem() {
        // Empty stub
    }

    @Override
    public void onPlayerEvent() {
        playbackVisible = false;
    }


    // Public API for rendering and interactions ---------------------------------------------------

    /**
     * Update the status and metadata of the underlying media.
     *
     * @param currentItem the current media item
     * @param statusSnapshot the current metadata
     */
    @Override
    public void updateProgress(MediaItem currentItem, MetadataSnapshot statusSnapshot, float progress) {
        // Stored before rendering, since renderState reaches resolveTimeText, which reads this
        // snapshot.
        metadata = statusSnapshot;
        statsBinder.bindMetadata(statusSnapshot);
        renderState(currentItem);

        // set retryListener
        viewStubHolder.setRetryListener(this::onRetryClick);
        // set viewListener
        viewStubHolder.setViewListener(this::onViewClick);

        // Each update replaces the previous subscription; disposeResources also clears it on view
        // click or detach.
        disposables.clear();
        // doOnTerminate calls resumePlayback on completion or error, but not when clear disposes
        // the subscription.
        disposables.add(playbackHelper.trackProgress(progress)
                .doOnTerminate(this::resumePlayback)
                .subscribe(this::onProgress));
    }

    @Override
    public void onAttach(SurfaceController f) {
        presenter.attach(f);
    }

    @Override
    public void onDetach() {
        // Stops the helper and the progress subscription before releasing the presenter.
        disposeResources();
        presenter.release();
    }


    // Builder for creating playback controls delegates --------------------------------------------

    public static class Factory implements Mapper2<ViewGroup, PlaybackControlsDelegate> {

        private final CarouselPresenter presenter;
        /**
         * Every delegate from this factory shares this binder, so each bindMetadata call writes
         * into the same instance.
         */
        private final StatsBinder statsBinder = new StatsBinder();
        private final LiveEventVideoConfig config;
        private final PlaybackHelperFactory playbackHelperFactory;

        public Factory(LiveEventVideoConfig config, AutoAdvanceController autoAdvanceController, PlaybackHelperFactory playbackHelperFactory) {
            this.config = config;
            this.playbackHelperFactory = playbackHelperFactory;
            // Created once per factory and handed to every delegate built by apply.
            presenter = new CarouselPresenter(config, autoAdvanceController);
        }

        @Override
        public PlaybackControlsDelegate apply(ViewGroup viewGroup) {
            ViewStub vs = viewGroup.findViewById(PlaybackViewIds.playbackStub);
            ViewStubHolder holder = new ViewStubHolder(vs, ResourceProvider.forView(viewGroup));
            // Each delegate gets its own helper, using the config's auto-advance duration and the
            // scheduler from Schedulers2.
            PlaybackHelper playbackHelper = new PlaybackHelper(
                    config.getAutoAdvanceDuration(),
                    Schedulers2.getScheduler(),
                    holder,
                    playbackHelperFactory
            );
            return new PlaybackControlsDelegate(holder, presenter, playbackHelper, statsBinder);
        }
    }

}
