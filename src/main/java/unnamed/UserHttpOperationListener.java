package unnamed;

/**
 * The completion listener that every {@link UserHttpOperation} registers on itself: it hands each
 * completed outcome to the operation's processResult, whose outcome (its success and error
 * callbacks run) the callers then see.
 */
final class UserHttpOperationListener<OBJECT> implements HttpApiOperation.CompletionListener<OBJECT, EntityList> {
    private final UserHttpOperation<OBJECT> operation;

    UserHttpOperationListener(UserHttpOperation<OBJECT> operation) {
        this.operation = operation;
    }

    @Override
    public ApiResponse<OBJECT, EntityList> onComplete(ApiResponse<OBJECT, EntityList> response) {
        return operation.processResult(response);
    }
}
