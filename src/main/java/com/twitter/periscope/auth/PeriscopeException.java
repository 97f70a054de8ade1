/*
 * Abstract unchecked base for Periscope errors; its only constructor wraps a cause.
 */
package com.twitter.periscope.auth;

public abstract class PeriscopeException extends RuntimeException {
    protected PeriscopeException(Throwable throwable) {
        super(throwable);
    }
}
