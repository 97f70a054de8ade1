package unnamed;

import com.twitter.async.http.HttpRequestResultException;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public abstract class RequestDispatcher {

    /** Returns the shared {@link RequestDispatcher}. */
    public static RequestDispatcher getInstance() {
        // Looked up through AppComponentHolder on each call rather than cached.
        return AppComponentHolder.get().getRequestDispatcher();
    }

    /**
     * Adds a request listener.
     *
     * @param listener A listener that will be notified on request events.
     */
    public abstract void addListener(MediaResponse2.Listener<? extends MediaResponse2<?, ?>> listener);

    /**
     * Removes a request listener.
     *
     * @param listener A listener that is currently listening.
     */
    public abstract void removeListener(MediaResponse2.Listener<? extends MediaResponse2<?, ?>> listener);

    /**
     * Cancels the given request.
     */
    private static void cancelRequest(MediaResponse2 r) throws Exception {
        // Cancelling only flags the request; this runs through the hook given to onSubscribe.
        r.setCancelled(true);
    }

    /**
     * @return A handle to the RequestDispatcher's underlying request handling
     */
    public abstract RequestHandle getRequestHandle();

    public abstract <REQ extends MediaResponse2<?, ?>> REQ enqueue(REQ request);

    private static Object extractResult(MediaResponse2 r) throws Exception {
        final ApiResponse response = r.getResponse();
        // A failed response, or a successful one with a null result, becomes
        // HttpRequestResultException.
        if (!response.success || null == response.result) {
            throw HttpRequestResultException.fromResult(response);
        }

        return response.result;
    }

    @SuppressWarnings("unchecked")
    private <REQ extends MediaResponse2<?, ?>> void executeRequest(REQ r, SingleEmitter<REQ> o) throws Exception {
        // The listener is set before enqueue so the finish callback cannot be missed. onFinish
        // emits the request itself, not its result; start and cancel go to OperationCallbacks.
        r.setListener(
                ObjectUtils.nonNull(new MediaResponse2.Listener() {
                    public void onComplete(MediaResponse2 request) {
                        o.onSuccess((REQ) request);
                    }

                    @Override
                    public void onStart(Operation operation) {
                        OperationCallbacks.notifyStart(this, operation);
                    }

                    @Override
                    public void onFinish(Operation operation) {
                        onComplete((MediaResponse2) operation);
                    }

                    @Override
                    public void onCancel(Operation operation, boolean bShouldContinue) {
                        OperationCallbacks.notifyCancel(this, operation, bShouldContinue);
                    }
                })
        );

        // The cancellation hook is registered before enqueue, so cancelling at any point flags the
        // request.
        o.setCancellable(() -> cancelRequest(r));

        this.enqueue(r);
    }

    /**
     * Enqueues the request and emits it once it has finished.
     *
     * @param r - The request that you wish to execute
     */
    public <REQ extends MediaResponse2<?, ?>> Single<REQ> execute(REQ r) {
        return Single.create(o -> this.executeRequest(r, o));
    }

    /**
     * Enqueues the request and emits its result. Fails if the request was not successful or has
     * no result. See {@link #execute(MediaResponse2)} to receive the request itself.
     *
     * @param r - The request that you wish to execute
     */
    @SuppressWarnings("unchecked")
    public <RESP, ERROR, REQ extends MediaResponse2<RESP, ERROR>> Single<RESP> executeForResult(REQ r) {
        // The double cast only changes the generic type; map turns the finished request into its
        // result via extractResult.
        return (Single<RESP>) (Single<?>) this.execute(r).map(RequestDispatcher::extractResult);
    }
}
