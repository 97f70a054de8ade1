/*
 * For as long as a lifecycle lasts, feeds two event streams into a ThrottledQueue. Each playback
 * state is passed to setEnabled and each ready event is submitted. Both subscriptions are disposed
 * when the lifecycle completes.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableBinder {

    public DisposableBinder(CompletableAction lifecycle,
            PlaybackStateSource playbackStateSource,
            EventSource2 readyEventSource,
            ThrottledQueue throttledQueue) {
        CompositeDisposable subscriptions = new CompositeDisposable();
        lifecycle.onCompleteRun(subscriptions::dispose);
        subscriptions.addAll(
                playbackStateSource.observe().subscribe(throttledQueue::setEnabled),
                readyEventSource.observe().subscribe(source -> throttledQueue.submit((ReadyEvent) source)));
    }

}
