/*
 * Uploads one media file as a single unsegmented request. start() creates the request, sets the
 * progress window and submits the request to the dispatcher with a completion listener. When the
 * request completes, the listener queues a local-disk task that reads the response, sets the
 * upload result with the media id or -1, and logs a scribe event. cancel() cancels any live
 * request and sets a cancelled error result. The request field is shared by start, cancel and the
 * completion task.
 */
package unnamed;

import android.content.Context;

import com.twitter.api.upload.request.internal.UnsegmentedMediaUploadRequest;
import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;
import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class MediaUploadTask extends BaseUploadTask {
    /**
     * Holds the constructor's progressSource argument, which is handed to the upload request
     * rather than to the base class.
     */
    private final MediaSource3 progressListener;
    private final List<UploadLimit> mediaIds;
    private final MediaFile mediaSource;
    private final MediaDestination uploadMetadata;
    private final RequestDispatcher requestExecutor;
    /**
     * Null until start() runs, and read by cancel() and the completion task.
     */
    private UnsegmentedMediaUploadRequest uploadRequest;

    public MediaUploadTask(Context context, UserIdentifier userIdentifier, MediaFile mediaSource, EventCallback3 eventCallback, ProgressListener3<ProgressUpdatedEvent> progressListener, MediaDestination uploadMetadata, MediaSource3 progressSource, RequestDispatcher mediaUploadRequest, List<UploadLimit> list, MediaUploadPerformanceLogger performanceLogger) {
        super(context, userIdentifier, eventCallback, progressListener, performanceLogger);
        this.mediaSource = mediaSource;
        this.uploadMetadata = uploadMetadata;
        this.progressListener = progressSource;
        this.requestExecutor = mediaUploadRequest;
        this.mediaIds = list;
    }

    @Override
    public void cancel() {
        super.cancel();
        UnsegmentedMediaUploadRequest unsegmentedMediaUploadRequest = this.uploadRequest;
        // If cancel() runs before start(), there is no request yet and only the result below is
        // set.
        if (unsegmentedMediaUploadRequest != null) {
            unsegmentedMediaUploadRequest.cancel();
        }
        // The cancel result always has error code 1005, media id -1 and the cancelled flag true.
        ApiResponse fail = ApiResponse.error(1005, "Error: upload cancelled");
        setResult(new UploadResult(fail, this.mediaSource, -1L, true));
    }

    @Override
    public void start() {
        super.start();
        // The request is rebuilt on each start(), replacing any earlier one in the field.
        this.uploadRequest = new UnsegmentedMediaUploadRequest(this.context, this.identifier, this.mediaSource, this.progressListener, this.mediaIds, this.performanceLogger);
        // The progress window is set to 250 to 10000 before submitting; success moves it to 10000
        // to 10000.
        setProgressWindow(250, 10000);
        MediaResponse2.Callback callback = new MediaResponse2.Callback() {
            // Result handling is not run inside the listener callback; it is enqueued on the
            // dispatcher's background queue as an operation marked for the local-disk executor.
            public void onComplete(final UnsegmentedMediaUploadRequest request) {
                MediaUploadTask.getRequestExecutor(MediaUploadTask.this).getBackgroundQueue().enqueue(new ContextTask(MediaUploadTask.this.context) {
                    @Override
                    protected void perform() {
                        ApiResponse response = request.getResponse();
                        long mediaId;
                        String result;
                        if (response.success) {
                            mediaId = request.getMediaId();
                            MediaUploadTask.this.setProgressWindow(10000, 10000);
                            result = "success";
                        } else {
                            // -1 stands for no media id here, the same value cancel() uses.
                            mediaId = -1L;
                            result = "failure";
                        }
                        // The cancelled flag comes from the request itself, so a request cancelled
                        // in flight is reported as cancelled on this path too.
                        MediaUploadTask.this.setResult(new UploadResult(response, MediaUploadTask.getMediaSource(MediaUploadTask.this), mediaId, MediaUploadTask.getUploadRequest(MediaUploadTask.this).wasCancelled()));
                        // The scribe item records the media type name, the file's length on disk,
                        // its duration and the destination origin, tagged with result success or
                        // failure.
                        MediaUploadTask.this.logUploadEvent("media_uploader", "upload", result, new UploadScribeItem().setMediaType(MediaUploadTask.getMediaSource(MediaUploadTask.this).mediaType.typeName).setFileSize(MediaUploadTask.getMediaSource(MediaUploadTask.this).file.length()).setDuration(MediaUploadTask.getMediaSource(MediaUploadTask.this).getDuration()).setOrigin(MediaUploadTask.getUploadMetadata(MediaUploadTask.this).origin));
                    }
                }.toOperation().setExecutorType(AsyncOperation.ExecutorType.LOCAL_DISK));
            }

            @Override
            public void onStart(AsyncOperation operation) {
                AsyncOperationListenerDefaults.onStart(this, operation);
            }

            @Override
            public void onComplete(AsyncOperation operation) {
                // The generic completion callback casts the operation back to the upload request,
                // so it relies on being attached only to that request.
                onComplete((UnsegmentedMediaUploadRequest) operation);
            }

            @Override
            public void onCancel(AsyncOperation operation, boolean interrupted) {
                AsyncOperationListenerDefaults.onCancel(this, operation, interrupted);
            }
        };
        // The listener is added before submission, and the object returned by addListener is what
        // gets submitted.
        this.requestExecutor.submit(this.uploadRequest.addListener(callback));
    }

    /**
     * Static accessors that the anonymous completion task uses to read this task's fields.
     */
    static RequestDispatcher getRequestExecutor(MediaUploadTask task) {
        return task.requestExecutor;
    }

    static MediaDestination getUploadMetadata(MediaUploadTask task) {
        return task.uploadMetadata;
    }

    static MediaFile getMediaSource(MediaUploadTask task) {
        return task.mediaSource;
    }

    static UnsegmentedMediaUploadRequest getUploadRequest(MediaUploadTask task) {
        return task.uploadRequest;
    }
}
