/*
 * Adapts a blocking store to the reactive store interface. Bulk puts and deletes wrap the
 * delegate's blocking calls in lambdas handed to BackgroundExecutor along with the injected
 * scheduler. Single put, delete and putWithOption pass this store on to PutRequests. The delegate
 * and the scheduler are fixed at construction and shared by every call.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Scheduler;

final class AsyncStore<PUT_RETURN, PUT_TYPE, DELETE_DESC> implements ReactiveStore<PUT_RETURN, PUT_TYPE, DELETE_DESC> {

    private final BlockingStore<PUT_RETURN, PUT_TYPE, DELETE_DESC> delegate;
    private final Scheduler executor;

    AsyncStore(final BlockingStore<PUT_RETURN, PUT_TYPE, DELETE_DESC> delegate, final Scheduler executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    private void deleteOne(final DELETE_DESC descriptor, final boolean undelete) throws Exception {
        this.delegate.delete(descriptor, undelete);
    }

    /**
     * Forwards to the delegate's putAll with the flag unchanged; only the lambda in putAll calls
     * it.
     */
    private Iterable<PUT_RETURN> readAll(final Iterable<PUT_TYPE> iterable, final boolean bool) throws Exception {
        return this.delegate.putAll(iterable, bool);
    }

    @Override
    public Single<Iterable<PUT_RETURN>> putAll(final Iterable<PUT_TYPE> iterable, final boolean bool) {
        return BackgroundExecutor.callOn(() -> {
            return this.readAll(iterable, bool);
        }, this.executor);
    }
    
    @Override
    public Single putWithOption(final Object put, final boolean b) {
        return PutRequests.putWithOption(this, put, b);
    }
    
    @Override
    public Completable deleteWithOption(final DELETE_DESC descriptor, final boolean undelete) {
        // The scheduler comes first here, whereas callOn takes the callable first.
        return BackgroundExecutor.runOn(this.executor, () -> {
            this.deleteOne(descriptor, undelete);
        });
    }
    
    @Override
    public Completable delete(final Object object) {
        return PutRequests.delete(this, object);
    }
    
    @Override
    public Single put(final Object o) {
        return PutRequests.put(this, o);
    }
}
