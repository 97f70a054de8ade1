package com.twitter.util.serialization.util;

import java.io.IOException;

/** Stored data that can't be read back: a missing field, or a version newer than the reader knows. */
public class SerializationException extends IOException {
    public SerializationException(String message) {
        super(message);
    }
}
