package com.twitter.media.util.transcode;

/** A failure while setting up a codec, an extractor or the output file. */
public class TranscoderInitializationException extends TranscoderException {

    public TranscoderInitializationException(boolean fatal, String message) {
        super(fatal, message, null);
    }

    public TranscoderInitializationException(boolean fatal, String message, Throwable cause) {
        super(fatal, message, cause);
    }

    public TranscoderInitializationException(boolean fatal, Throwable cause) {
        super(fatal, cause != null ? cause.getMessage() : null, cause);
    }
}
