package com.twitter.util.config;

/**
 * Where {@code ObjectGraphApplication} finds the app graph's builder: the class name that it loads.
 */
public final class ApplicationObjectGraphConfig {

    public static final String BUILDER_LOCATION = "com.twitter.app.di.app.TwitterApplicationObjectGraph$Builder";

    private ApplicationObjectGraphConfig() {
    }
}
