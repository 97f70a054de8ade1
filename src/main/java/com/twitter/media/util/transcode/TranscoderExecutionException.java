/*
 * Marks transcode failures that happen during the run itself; each constructor hands fatal on
 * unchanged.
 */
package com.twitter.media.util.transcode;

/** A failure while running the transcode. */
public class TranscoderExecutionException extends TranscoderException {

    public TranscoderExecutionException(boolean fatal, String message) {
        super(fatal, message, null);
    }

    public TranscoderExecutionException(boolean fatal, String message, Throwable cause) {
        super(fatal, message, cause);
    }

    /**
     * Reuses the cause's message, or null when the cause is null.
     */
    public TranscoderExecutionException(boolean fatal, Throwable cause) {
        super(fatal, cause != null ? cause.getMessage() : null, cause);
    }
}
