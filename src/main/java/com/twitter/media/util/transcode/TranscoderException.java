package com.twitter.media.util.transcode;

/**
 * A failure while transcoding media. fatal tells a failure that stops the transcode from one that
 * is only reported (such as a muxer that could not be stopped cleanly).
 */
public class TranscoderException extends Exception {

    public final boolean fatal;

    public TranscoderException(boolean fatal, String message, Throwable cause) {
        super(message, cause);
        this.fatal = fatal;
    }
}
