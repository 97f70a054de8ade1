package com.twitter.api.upload.request.internal;

public class PackedSegmentedAppendOperationException extends RuntimeException {

    public PackedSegmentedAppendOperationException(final Throwable throwable) {
        // Keeps the given throwable's cause, not the throwable itself.
        super(throwable.getCause());
    }

    public PackedSegmentedAppendOperationException(final String msg) {
        super(msg);
    }
}
