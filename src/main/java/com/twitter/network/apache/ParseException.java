/*
 * Unchecked exception for parse errors, with an optional message.
 */
package com.twitter.network.apache;

public class ParseException extends RuntimeException {

    public ParseException() {
        super();
    }

    public ParseException(String message) {
        super(message);
    }
}
