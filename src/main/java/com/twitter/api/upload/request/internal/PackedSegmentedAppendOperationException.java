package com.twitter.api.upload.request.internal;

public class PackedSegmentedAppendOperationException extends RuntimeException {

    public PackedSegmentedAppendOperationException(final Throwable throwable) {
        // Keeps the given throwable's cause, or the throwable itself when it has no cause.
        super(throwable.getCause() != null ? throwable.getCause() : throwable);
    }

    public PackedSegmentedAppendOperationException(final String msg) {
        super(msg);
    }
}
