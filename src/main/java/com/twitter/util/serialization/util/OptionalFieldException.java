package com.twitter.util.serialization.util;

/**
 * Stored data that ends before a field that later versions added: the reader of such a field
 * catches it and keeps the field's default, so older data still reads.
 */
public class OptionalFieldException extends SerializationException {
    public OptionalFieldException(String message) {
        super(message);
    }
}
