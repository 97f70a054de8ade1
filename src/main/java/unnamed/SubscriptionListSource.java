/*
 * Data source that fetches the current user's subscriptions through a wrapped source and emits the
 * item list, or an empty list when the result is not a success. It hands itself to closeQuietly
 * when the given CompletableAction completes. Its own close releases the wrapped source, and each
 * with* method wraps this source in a DataSources helper.
 */
package unnamed;

import java.util.List;
import io.reactivex.Single;

public class SubscriptionListSource implements DataSource<ConstantFunction, List<String>> {

    private final Session userRepository;
    private final DataSource<SubscriptionRequest.Args, Result8<SubscriptionResponse, EntityList>> subscriptionSource;

    public SubscriptionListSource(Session repository, DataSource<SubscriptionRequest.Args, Result8<SubscriptionResponse, EntityList>> subscriptionSource, CompletableAction closeable) {
        this.userRepository = repository;
        this.subscriptionSource = subscriptionSource;
        final SubscriptionListSource self = this;
        // Ties this object's lifetime to closeable: on completion, the object is passed to
        // FileUtils2.closeQuietly.
        closeable.onCompleteRun(() -> self.closeSafely());
    }

    private void closeSafely() throws Exception {
        FileUtils2.closeQuietly(this);
    }

    private static List extractResult(Result8<SubscriptionResponse, EntityList> result) throws Exception {
        // A result that is not a success becomes ActionList.empty() instead of an error, so
        // subscribers see a failure the same way as having no subscriptions.
        return result.isSuccess() ? result.getValue().items : ActionList.empty();
    }

    @Override
    public SinkableObservable transformOutput(ViewLifecycle2 viewLifecycle) {
        return DataSources.bindLifecycle(this, viewLifecycle);
    }

    @Override
    public void close() {
        FileUtils2.closeQuietly(this.subscriptionSource);
    }

    @Override
    public Single<List<String>> fetch(ConstantFunction args) {
        // The args are not used; each fetch builds a request with a null first argument and the
        // user id read from the session at call time.
        return subscriptionSource.fetch(
                new SubscriptionRequest.Args(null, userRepository.getUser().userId))
            .map((Result8 result) -> SubscriptionListSource.extractResult(result));
    }

    @Override
    public DataSource withRetries(Transformer3 retryPolicy) {
        return DataSources.map2(this, retryPolicy);
    }

    @Override
    public DataSource3 withTimeout(DataSource3 u, TimeoutConfig timeout) {
        return DataSources.cache(this, u, timeout);
    }

    @Override
    public DataSource withErrorMapping(ErrorMapper mapper) {
        return DataSources.writeThrough(this, mapper);
    }

    @Override
    public SinkableObservable withSchedulers(Transformer3 defaults) {
        return DataSources.filter2(this, defaults);
    }
}
