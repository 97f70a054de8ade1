package com.twitter.api.upload.request.progress;

/**
 * A step of an upload's progress, posted on the upload event bus (unnamed.EventBus3) under the id of what is being
 * uploaded: the progress in ten-thousandths, or that the upload finished or was aborted.
 */
public final class ProgressUpdatedEvent {
    /** The whole of an upload, in the units of {@link #progress}. */
    public static final int MAX_PROGRESS = 10000;

    public final String id;
    public final int uploadId;
    public final int progress;
    public final boolean aborted;
    public final boolean finished;

    public ProgressUpdatedEvent(String id, int uploadId, int progress, boolean aborted, boolean finished) {
        this.id = id;
        this.uploadId = uploadId;
        this.progress = progress;
        this.aborted = aborted;
        this.finished = finished;
    }

    public static ProgressUpdatedEvent progress(String id, int uploadId, int progress) {
        return new ProgressUpdatedEvent(id, uploadId, progress, false, false);
    }

    public static ProgressUpdatedEvent completed(String id, int uploadId) {
        return new ProgressUpdatedEvent(id, uploadId, MAX_PROGRESS, false, true);
    }

    public static ProgressUpdatedEvent aborted(String id, int uploadId) {
        return new ProgressUpdatedEvent(id, uploadId, 0, true, false);
    }

    @Override
    public String toString() {
        return "ProgressUpdatedEvent[id=" + id + "; uploadId=" + uploadId + "; progress=" + progress
                + "; aborted=" + aborted + "; finished=" + finished + "]";
    }
}
