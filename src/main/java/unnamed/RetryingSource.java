/*
 * Fetches a broadcast by content id through up to three sources in order. It prefers a playable
 * page from graph, then a remote fetch retried until it is playable, and finally the page from
 * graph even if it is not playable.
 */
package unnamed;

public class RetryingSource implements BroadcastRepository
{
    private final PageDataSource graph;
    private final BroadcastRemoteSource source;
    private final RetryConfig scheduler;

    public RetryingSource(PageDataSource objectGraph, BroadcastRemoteSource broadcastPageScribeLocator, RetryConfig scheduler) {
        super();
        this.graph = objectGraph;
        this.source = broadcastPageScribeLocator;
        this.scheduler = scheduler;
    }

    /**
     * Throwing here turns an unplayable remote result into an error, so retryWhen hands it to
     * RetryHandler instead of passing it downstream.
     */
    private static void validate(NullableOptional<Broadcast> date) throws Exception {
        boolean bl = LiveEventFilters.isPlayable(date);

        if (!bl) {
            throw new ValidationError();
        }
    }

    @Override
    public io.reactivex.Observable<NullableOptional<Broadcast>> fetch(String contentId) {
        // concat subscribes to each source only after the previous one completes, and take(1)
        // stops at the first item that arrives. Example: if the page is not playable, the filter
        // drops it and the remote source is tried next.
        return io.reactivex.Observable.concat(
                graph.fetchPage(contentId).filter(LiveEventFilters::isPlayable),
                source.fetch(contentId)
                        .doOnNext(RetryingSource::validate)
                        .retryWhen(new RetryHandler(scheduler)),
                graph.fetchPage(contentId)
        )
        .take(1);
    }

    /**
     * Extends Error rather than Exception; it is thrown only by validate.
     */
    private static class ValidationError extends Error {

    }
}
