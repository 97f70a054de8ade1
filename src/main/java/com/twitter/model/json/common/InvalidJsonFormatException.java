/*
 * An IOException subtype carrying a message about malformed JSON.
 */
package com.twitter.model.json.common;

import java.io.IOException;

public class InvalidJsonFormatException extends IOException {
    public InvalidJsonFormatException(String msg) {
        super(msg);
    }
}
