/*
 * Upload step that creates a poll from the state's poll draft when the draft's owner is present
 * and not blank. execute returns a settable future and enqueues a PollUploadCallback on the shared
 * RequestDispatcher. It keeps the callback so cancel can reach the request in flight. Without a
 * usable draft the future completes at once with null. On completion the callback logs the
 * response, stores the poll label on the state and completes the future, or fails it with a
 * TweetUploadException when there is no result.
 */
package unnamed;

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;
import com.twitter.tweetuploader.TweetUploadException;

public class PollUploadOperation extends TweetUploadStep {

    private PollUploadCallback pollCallback;

    /**
     * Returns false with no draft. Otherwise it compares two booleans: owner non-blank and text
     * non-empty.
     */
    public static boolean isPollReady(AudioSpaceState state) {
        MessageItem pollDraftInputModel = state.getPollDraft();

        if (pollDraftInputModel == null) {
            return false;
        } else {
            ResultList owner = pollDraftInputModel.owner;
            boolean isPollReady = owner != null && !owner.isBlank();
            // For example, non-blank owner with non-empty text gives true, non-blank owner with
            // empty text gives false, and blank owner with empty text gives true.
            return isPollReady == StringUtilsKt.isNotEmpty(state.getText());
        }
    }

    public static boolean hasPollDraft(AudioSpaceState state) {
        return state.getPollDraft() != null;
    }

    @Override
    public boolean cancel(AudioSpaceState state) {
        // False while no callback has been stored. Otherwise cancel(true) on the stored request
        // decides.
        return pollCallback != null && pollCallback.cancel(true);
    }

    @Override
    public ResultFuture<StringQuad> execute(AudioSpaceState state, ProgressListener3<ProgressUpdatedEvent> progressListener3) {
        SettableResultFuture<StringQuad> resultFuture = new SettableResultFuture<>();

        MessageItem pollDraftInputModel = state.getPollDraft();
        if (pollDraftInputModel != null) {
            ResultList owner = pollDraftInputModel.owner;
            // Same owner test as isPollReady, but the text is not checked here.
            if (owner != null && !owner.isBlank()) {
                // Stored before enqueueing so a cancel call made after this point targets this
                // request.
                this.pollCallback = new PollUploadCallback(
                        state,
                        pollDraftInputModel.owner,
                        progressListener3,
                        resultFuture
                );

                RequestDispatcher.getInstance().enqueue(this.pollCallback);
                return resultFuture;
            }
        }

        // A null value stands for no poll to attach, not a failure.
        resultFuture.set(null);
        return resultFuture;
    }

    static class PollUploadCallback extends PollCreateRequest {

        private final SettableResultFuture<StringQuad> resultFuture;
        private final AudioSpaceState uploadSession;

        PollUploadCallback(AudioSpaceState state, ResultList owner, ProgressListener3<ProgressUpdatedEvent> progressListener3, SettableResultFuture<StringQuad> resultFuture) {
            super(state.getContext(), state.getUser(), state.getSessionId(), owner, progressListener3);

            this.resultFuture = resultFuture;
            this.uploadSession = state;
        }

        @Override
        public void onCompleted(ApiResponse<StringQuad, EntityList> result) {
            // The parent's handling runs before the response is logged and before getResult is
            // read below.
            super.onCompleted(result);

            AsyncApiLogger asyncApiLogger = uploadSession.getApiLogger();
            asyncApiLogger.logResult(result);

            StringQuad pollResult = getResult();
            if (pollResult != null) {
                // The label is set on the shared state before the future completes.
                uploadSession.setPollLabel(pollResult.label);
                resultFuture.set(pollResult);
            } else {
                TweetUploadException exception = new TweetUploadException(uploadSession, "poll failed");
                resultFuture.setException(exception);
            }
        }
    }
}
