package com.twitter.database;

/** Reported when a corrupt or full database is deleted so that it is made anew; holds the cause. */
public class DatabaseReinitializationException extends RuntimeException {
    public DatabaseReinitializationException(Throwable cause) {
        super(cause);
    }
}
