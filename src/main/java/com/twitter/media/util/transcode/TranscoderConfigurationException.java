/*
 * Marks transcode failures that happen while configuring a codec; each constructor passes fatal
 * straight through to TranscoderException.
 */
package com.twitter.media.util.transcode;

/** A failure while configuring an encoder or a decoder. */
public class TranscoderConfigurationException extends TranscoderException {

    public TranscoderConfigurationException(boolean fatal, String message) {
        super(fatal, message, null);
    }

    public TranscoderConfigurationException(boolean fatal, String message, Throwable cause) {
        super(fatal, message, cause);
    }

    /**
     * Takes the cause's message as its own, or null when no cause is given.
     */
    public TranscoderConfigurationException(boolean fatal, Throwable cause) {
        super(fatal, cause != null ? cause.getMessage() : null, cause);
    }
}
