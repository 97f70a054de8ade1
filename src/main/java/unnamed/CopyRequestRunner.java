/*
 * Runs follow and unfollow for a user id as single-item streams. The follow manager is changed
 * locally first, then the repository request is flattened in, and results are delivered on the
 * observe scheduler. An error anywhere restores the opposite local state. submit and cancel mirror
 * each other: one follows, the other unfollows.
 */
package unnamed;

/**
 * Updates the local state before sending the request and reverts that update if the request fails.
 */
public class CopyRequestRunner implements RequestRunner {
    private final FollowManager clientStore;
    private final FollowRepository requestStore;
    private final RxScheduler subscribeScheduler;
    private final RxScheduler observeScheduler;

    public CopyRequestRunner(FollowManager client, FollowRepository request) {
        // By default, local updates and requests run on the background worker, and results arrive
        // on the main scheduler.
        this(client, request, WorkerSchedulers.background(), UiSchedulers.main());
    }

    public CopyRequestRunner(FollowManager clientStore, FollowRepository requestStore, RxScheduler subscribeScheduler, RxScheduler observeScheduler) {
        super();
        this.clientStore = clientStore;
        this.requestStore = requestStore;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> submit(String selectedUserId) {
        // subscribeOn affects the whole upstream, so the local follow also runs on the subscribe
        // scheduler. doOnError sits after observeOn, so the rollback unfollow runs on the observe
        // scheduler. It also fires if the local follow itself throws, and the error still reaches
        // the subscriber.
        return io.reactivex.Observable.just(selectedUserId).doOnNext(userId -> storeSubmitted(userId)).subscribeOn(subscribeScheduler).flatMap(userId -> submitRequest(userId)).observeOn(observeScheduler).doOnError(throwable -> handleSubmitError(selectedUserId, throwable));
    }

    private void storeSubmitted(String userId) throws Exception {
        clientStore.follow(userId);
    }

    private io.reactivex.Observable submitRequest(String userId) throws Exception {
        return requestStore.follow(userId);
    }

    /**
     * The throwable is not inspected; every failure is rolled back the same way.
     */
    private void handleSubmitError(String userId, Throwable throwable) throws Exception {
        clientStore.unfollow(userId);
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> cancel(String selectedUserId) {
        // Mirror of submit: unfollow locally, send the unfollow request, and follow again locally
        // if anything fails.
        return io.reactivex.Observable.just(selectedUserId).doOnNext(userId -> storeCancelled(userId)).subscribeOn(subscribeScheduler).flatMap(userId -> cancelRequest(userId)).observeOn(observeScheduler).doOnError(throwable -> handleCancelError(selectedUserId, throwable));
    }

    private void storeCancelled(String userId) throws Exception {
        clientStore.unfollow(userId);
    }

    private io.reactivex.Observable cancelRequest(String userId) throws Exception {
        return requestStore.unfollow(userId);
    }

    private void handleCancelError(String userId, Throwable throwable) throws Exception {
        clientStore.follow(userId);
    }
}
