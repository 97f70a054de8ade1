/*
 * Presenter that ties a scrubber view model to playback. Its constructor subscribes handlers, each
 * holding this presenter, to toggle and completion events, to position changes from the scrubbing
 * presenter and from the scrubber, and to playback events. The first attach prepares the playback
 * controller and refreshes the view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScrubberPresenter implements ViewLifecycleListener {
    @NonNullValue
    public final ScrubberViewModel viewModel;
    @NonNullValue
    public final Scrubber scrubber;
    @NonNullValue
    public final PlaybackController playbackController;
    /**
     * Public state that the subscribed handlers can read and change. The constructor starts
     * isScrubbing and isPaused at false.
     */
    public boolean isScrubbing;
    public boolean isPaused;
    public boolean attached;
    public long lastPosition;
    public long lastScrubTime;

    public ScrubberPresenter(
            @NonNullValue ScrubberEventListener scrubberEventListener,
            @NonNullValue PresenterHolder presenterHolder,
            @NonNullValue ScrubberViewModel scrubberViewModel,
            @NonNullValue Scrubber scrubber,
            @NonNullValue PlaybackController playbackController,
            @NonNullValue EventSource<PlaybackEvent> eventSource) {
        this.viewModel = scrubberViewModel;
        this.scrubber = scrubber;
        this.playbackController = playbackController;
        scrubberEventListener.toggleObservable.subscribe(new ToggleEventHandler(10, this));
        CompletionEventHandler completionEventHandler = new CompletionEventHandler(10, this);
        scrubberEventListener.completionObservable.subscribe(completionEventHandler);
        EventStream positionChanges = presenterHolder.scrubbingPresenter.scrubPositionOnChangedObservable;
        Intrinsics.checkNotNullExpressionValue(positionChanges, "scrubbingPresenter.scrub\u2026sitionOnChangedObservable");
        positionChanges.subscribe(new PositionChangeHandler(13, this));
        scrubber.positionChanges().subscribe(new ScrubPositionHandler(14, this));
        EventSubscriptions.subscribe(eventSource, 2, new PlaybackEventHandler(3, this));
        this.isScrubbing = false;
        this.isPaused = false;
    }

    @Override
    public final void onAttached(@NonNullValue ViewHost host) {
        // Because attached is set and never cleared, prepare and refresh run once per presenter,
        // not once per attach. Detaching leaves the flag untouched.
        if (!this.attached) {
            this.playbackController.prepare();
            this.viewModel.refresh();
            this.attached = true;
        }
    }

    @Override
    public final void onDetached(@NonNullValue ViewHost host) {
    }
}
