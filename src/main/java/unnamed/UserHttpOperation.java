package unnamed;

import com.twitter.util.user.UserIdentifier;

public abstract class UserHttpOperation<OBJECT> extends HttpApiOperation<OBJECT, EntityList> {

    protected UserHttpOperation(UserIdentifier ownerId) {
        // Defaults networkRequests to 0.
        this(ownerId, 0);
    }

    protected UserHttpOperation(UserIdentifier ownerId, int networkRequests) {
        super(ownerId, networkRequests);
        // Every instance gets its own ItemCountLimiter and a completion listener bound to itself.
        setRequestLimiter(new ItemCountLimiter<>());
        getCompletionListeners().register(new UserHttpOperationListener(this));
    }

    /**
     * Called when the operation is completed.
     *
     * @param result The result.
     */
    @Override
    protected ApiResponse<OBJECT, EntityList> processResult(final ApiResponse<OBJECT, EntityList> result) {
        ApiResponse<OBJECT, EntityList> operationResult = result;
        if (operationResult.success) {
            // A response can be transport-successful yet fail isSuccessful. It is then rewritten
            // as an error response.
            if (isSuccessful(operationResult)) {
                onSuccess(operationResult);
            } else {
                EntityList errors = operationResult.errors;
                HttpMethod method = operationResult.method;
                // Falls back to a generic error with code 0 when there are no errors or no method.
                // A null method picks the "Invalid http operation" message.
                operationResult = (CollectionUtils.isEmpty(errors) || method == null)
                        ? ApiResponse.forError(0, ((method == null) ? "Invalid http operation" : "Invalid error"))
                        : ApiResponse.forErrors(method, errors);
                onResult(operationResult);
            }
        } else {
            onResult(operationResult);
        }
        // On the rewrite path, callers get the new error response, not the input.
        return operationResult;
    }

    /**
     * Protected and non-final, so subclasses can change what counts as success.
     */
    protected boolean isSuccessful(ApiResponse<OBJECT, EntityList> result) {
        return ResultUtils.isValidOrSuccessful(result);
    }

    /**
     * Called when the operation was successfully completed.
     *
     * @param result The result.
     * @see #onResult
     */
    protected void onSuccess(final ApiResponse<OBJECT, EntityList> result) {
    }

    /**
     * Called when the operation is completed without success. Not called when {@code onSuccess} is.
     *
     * @param result The completed operation result.
     * @see #onSuccess
     */
    protected void onResult(final ApiResponse<OBJECT, EntityList> result) {
    }
}
