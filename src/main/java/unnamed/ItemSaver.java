/*
 * Creates a save request for the current user and returns an Observable of its result, handing the
 * request to the dispatcher only when that Observable is subscribed. Subscription work runs on the
 * subscribe scheduler and results arrive on the observe scheduler.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;

public class ItemSaver {
    private final UserIdentifier userId;
    private final RequestDispatcher repository;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public ItemSaver(UserIdentifier userId, RequestDispatcher repository, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.userId = userId;
        this.repository = repository;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    private SaveRequest createRequest(String queryId, String operationName, boolean isMutation) {
        return new SaveRequest(userId, queryId, operationName, isMutation);
    }

    private void persistOnSubscribe(SaveRequest request, Disposable d) throws Exception {
        persist(request);
    }

    private void persist(SaveRequest request) {
        repository.enqueue(request);
    }

    public io.reactivex.Observable<SaveResult> save(String queryId, String operationName, boolean isMutation) {
        final SaveRequest request = createRequest(queryId, operationName, isMutation);
        // doOnSubscribe defers enqueueing until subscription, so calling save alone enqueues
        // nothing, and each further subscriber enqueues the same request object again.
        return request.observeResult()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnSubscribe(d -> persistOnSubscribe(request, d));
    }
}
