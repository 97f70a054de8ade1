/*
 * Links a scrubber view to a thumbnail playlist player for a replay. start resets the player and
 * view, listens for scrub positions and loads the playlist for an id. applyChunks then sorts the
 * items latest first and lets RangeCalculator pick the range and start time. It positions the
 * scrubber, hands the list to the player and seeks there. Times are in seconds and become
 * milliseconds only for player seeks. Thumbnails appear only once the seek has finished and show
 * has been called, in either order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.api.ThumbnailPlaylistItem;
import tv.periscope.android.api.ThumbnailPlaylistResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.CompletableObserver;
import io.reactivex.subjects.PublishSubject;

public class ThumbnailScrubController {
    private final PlayerController player;
    private final ScrubberView view;
    private final ReplayThumbnailPlaylistLoader playlistService;
    private final RangeCalculator rangeCalculator;
    private final PublishSubject<SafePair<Long, Long>> positionSubject;
    private final PublishSubject<ConstantFunction> completionSubject;
    private final CompositeDisposable disposables;
    /**
     * Range bounds and times stay -1 until a non-empty playlist has been applied.
     */
    private long rangeStart = -1;
    private long rangeEnd = -1;
    private long currentTimecode = -1;
    /**
     * Earliest item time in the playlist, used as the zero point of the view's time offset.
     */
    private long lastChunkTime = -1;
    private long lastSeekTime = -1;
    private boolean isVisible = false;
    private boolean isLoaded = false;

    public ThumbnailScrubController(PlayerController playerController, ScrubberView scrubberView, ReplayThumbnailPlaylistLoader replayThumbnailPlaylistLoader, RangeCalculator rangeCalculator) {
        this.player = playerController;
        this.view = scrubberView;
        this.playlistService = replayThumbnailPlaylistLoader;
        this.rangeCalculator = rangeCalculator;
        this.positionSubject = PublishSubject.create();
        this.completionSubject = PublishSubject.create();
        this.disposables = new CompositeDisposable();
    }

    private void subscribeToSeekPosition() {
        this.disposables.add(this.view.scrubPositionChanges().subscribe(position -> seekTo(position)));
    }

    private void loadPlaylist(String id, Long timecode, boolean useTimecode, boolean atTimecode, boolean fromStart) {
        // An empty id loads nothing, so neither the view nor the streams hear anything further.
        if (!Strings2.isEmpty(id)) {
            // Kept in disposables so that a later start or dispose cancels a load still in flight.
            this.disposables.add(this.playlistService.loadThumbnailPlaylist(id).subscribeWith(new ClickObserver<ThumbnailPlaylistResponse>() {
                @Override
                public void onNext(ThumbnailPlaylistResponse thumbnailPlaylistResponse) {
                    super.onNext(thumbnailPlaylistResponse);
                    ThumbnailScrubController.this.applyChunks(thumbnailPlaylistResponse.chunks, timecode, useTimecode, atTimecode, fromStart);
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    ThumbnailScrubController.this.view.showUnavailable();
                }
            }));
        }
    }

    private void seekTo(Integer position) throws Exception {
        // Uses the range set by applyChunks; before that, both bounds are -1.
        this.currentTimecode = this.rangeCalculator.positionToTime(position, this.rangeStart, this.rangeEnd);
        this.player.seekTo(TimeUnit.SECONDS.toMillis(this.currentTimecode));
        // Offset from the earliest item: a current time of 130 with earliest 100 gives 30.
        this.view.setTimeOffset(this.currentTimecode - this.lastChunkTime);
        // lastSeekTime is not updated here, so each scrub pairs the start time from applyChunks
        // with the new time, such as (100, 130).
        this.positionSubject.onNext(SafePair.of(Long.valueOf(this.lastSeekTime), Long.valueOf(this.currentTimecode)));
    }

    // Orders playlist items by time, latest first.
    private static int compareByTimeDescending(ThumbnailPlaylistItem first, ThumbnailPlaylistItem second) {
        return Double.compare(second.timeInSecs, first.timeInSecs);
    }

    private void applyChunks(List<ThumbnailPlaylistItem> list, Long timecode, boolean useTimecode, boolean atTimecode, boolean fromStart) {
        long startTime;
        // With no items, the view shows unavailable and completion fires, while range and position
        // stay untouched.
        if (list.isEmpty()) {
            this.view.showUnavailable();
            this.completionSubject.onNext(ConstantFunction.INSTANCE);
            return;
        }
        // Sorts the caller's list in place, and this same sorted list goes to the player below.
        Collections.sort(list, (first, second) -> compareByTimeDescending(first, second));
        if (fromStart) {
            // Starting from the beginning, the range spans 0 to the full end, and a null timecode
            // counts as offset 0.
            startTime = this.rangeCalculator.startTimeForOffset(timecode != null ? timecode.longValue() : 0);
            this.rangeStart = 0L;
            this.rangeEnd = this.rangeCalculator.fullRangeEnd(list);
        } else {
            startTime = useTimecode ? this.rangeCalculator.startTimeForTimecode(timecode != null ? timecode.longValue() : 0) : this.rangeCalculator.defaultStartTime(list);
            // A usable timecode gets the full range; otherwise the calculator's default range is
            // used.
            if (!useTimecode || timecode == null) {
                this.rangeStart = this.rangeCalculator.rangeStart(list);
                this.rangeEnd = this.rangeCalculator.rangeEnd(list);
            } else {
                this.rangeStart = this.rangeCalculator.fullRangeStart(list);
                this.rangeEnd = this.rangeCalculator.fullRangeEnd(list);
            }
        }
        // After the descending sort, the last item is the earliest.
        this.lastChunkTime = (long) list.get(list.size() - 1).timeInSecs;
        this.view.setRangeStart(this.rangeStart);
        this.view.setRangeEnd(this.rangeEnd);
        int position = this.rangeCalculator.timeToPosition(startTime, this.rangeStart, this.rangeEnd);
        if (atTimecode) {
            this.view.moveToPosition(position);
        } else {
            this.view.setPosition(position);
        }
        this.player.setPlaylist(list);
        this.player.seekTo(TimeUnit.SECONDS.toMillis(startTime)).a(new CompletableObserver() {
            @Override
            public void onComplete() {
                // Thumbnails need both a finished seek and the visible flag; show covers the
                // opposite order.
                ThumbnailScrubController.this.view.onSeekFinished();
                ThumbnailScrubController.this.isLoaded = true;
                if (ThumbnailScrubController.this.isVisible) {
                    ThumbnailScrubController.this.view.showThumbnails();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the seek is marked finished but isLoaded stays false, so show will not
                // reveal thumbnails.
                ThumbnailScrubController.this.view.onSeekFinished();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
        // Runs right after subscribing, without waiting for the seek to finish; the first pair
        // holds the start time twice.
        this.currentTimecode = startTime;
        this.lastSeekTime = startTime;
        this.positionSubject.onNext(SafePair.of(Long.valueOf(startTime), Long.valueOf(startTime)));
    }

    public void dispose() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so
        // subscriptions made by a later start end immediately.
        this.disposables.dispose();
    }

    public long getCurrentTimecode() {
        return this.currentTimecode;
    }

    public io.reactivex.Observable<SafePair<Long, Long>> positionStream() {
        return this.positionSubject;
    }

    public io.reactivex.Observable<ConstantFunction> completionStream() {
        return this.completionSubject;
    }

    public void show() {
        this.isVisible = true;
        if (this.isLoaded) {
            this.view.showThumbnails();
        }
    }

    public void start(String id, Long timecode, BroadcastPlayer.BroadcastMode broadcastMode, boolean useTimecode, boolean fromStart) {
        // clear, unlike dispose, cancels earlier loads and scrub subscriptions but still accepts
        // new ones.
        this.disposables.clear();
        this.isVisible = false;
        this.isLoaded = false;
        this.player.setListener(null);
        this.player.clear();
        this.view.setPosition(1000000);
        this.view.reset();
        subscribeToSeekPosition();
        // atTimecode is true only in AT_TIMECODE mode when useTimecode is false.
        loadPlaylist(id, timecode, useTimecode, broadcastMode == BroadcastPlayer.BroadcastMode.AT_TIMECODE && !useTimecode, fromStart);
    }
}
