package com.twitter.database;

/** Reported when a database helper is made where it must not be (outside the main process). */
public class IllegalInitializationException extends RuntimeException {
    public IllegalInitializationException(String message) {
        super(message);
    }
}
