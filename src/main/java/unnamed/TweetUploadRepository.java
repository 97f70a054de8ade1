/*
 * Stores and removes tweet upload operation rows in the database from the injected Prefs, matching
 * rows by upload_operation_id and user_id. Deletes run as background tasks returning
 * CompletableAction; fetch and create are wrapped in Singles, so their queries run only on
 * subscription.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.Single;

public class TweetUploadRepository {

    private final Prefs graph;

    public TweetUploadRepository(Prefs graph) {
        this.graph = graph;
    }

    /**
     * Deletes every upload row for the user, whatever its operation id.
     */
    public CompletableAction requestUser(final UserIdentifier userId) {
        return BackgroundExecutor.submit(() -> dispatchUserRequest(userId));
    }

    /**
     * Deletes only the row matching both the operation id and the user.
     */
    public CompletableAction requestUpload(final String operationId, final UserIdentifier userId) {
        return BackgroundExecutor.submit(() -> dispatchUploadRequest(operationId, userId));
    }

    public Single<NullableOptional<UploadOperation>> fetchUpload(
            final String operationId, final UserIdentifier userId) {
        return Single.fromCallable(() -> fetchUploadOperation(operationId, userId));
    }

    public Single<String> createUploadWithId(final DraftAttachment draft, final UserIdentifier userId) {
        // The id is the current time as a decimal string, fixed when this method is called rather
        // than on subscription; a time of 42 gives "42".
        String operationId = String.valueOf(TimeSource.now());

        // The insert's Long result is dropped by selectOperationId, so the Single emits the
        // generated operation id.
        return Single.fromCallable(() -> createUploadOperation(draft, userId, operationId))
                .map(createStatus -> selectOperationId(operationId, createStatus));
    }

    private NullableOptional<UploadOperation> fetchUploadOperation(
            String operationId, UserIdentifier userId) throws Exception {
        // Both conditions must hold, so another user's row with the same operation id is not
        // returned.
        ModelQuery query = new ModelQuery.Builder()
                .where(QueryConditions.all(QueryConditions.entry("upload_operation_id", operationId),
                        QueryConditions.entry("user_id", userId.getId())))
                .build();

        return NullableOptional.ofNullable(
                ModelReader.of(graph.getDatabase()).read(TweetUpload.class, query, UploadOperation.class)
        );
    }

    private Long createUploadOperation(DraftAttachment draft, UserIdentifier userId, String operationId) throws Exception {
        return Graphs.of(graph.getDatabase()).insert(new UploadOperation.Builder()
                .draft(draft)
                .user(userId)
                .uploadId(operationId)
                .build());
    }

    private static String selectOperationId(String operationId, Long createStatus) throws Exception {
        return operationId;
    }

    private void dispatchUserRequest(UserIdentifier userId) throws Exception {
        ModelQuery deleteQuery = new ModelQuery.Builder()
                .where(QueryConditions.entry("user_id", userId.getId()))
                .build();
        Graphs.of(graph.getDatabase()).delete(TweetUpload.Delete.class, deleteQuery);
    }

    private void dispatchUploadRequest(String operationId, UserIdentifier userId) throws Exception {
        ModelQuery deleteQuery = new ModelQuery.Builder()
                .where(QueryConditions.all(QueryConditions.entry("upload_operation_id", operationId),
                        QueryConditions.entry("user_id", userId.getId())))
                .build();
        Graphs.of(graph.getDatabase()).delete(TweetUpload.Delete.class, deleteQuery);
    }
}
