/*
 * Checked exception that carries only a message, with no cause.
 */
package com.twitter.model.timeline.urt;

public class InstructionFailedException extends Exception {
    public InstructionFailedException(final String msg) {
        super(msg);
    }
}
