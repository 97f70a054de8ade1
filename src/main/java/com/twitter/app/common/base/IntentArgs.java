package com.twitter.app.common.base;

import android.content.Intent;

/**
 * Arguments that start an activity, under the name that their subclasses extend: {@link ActivityArgs}
 * read from the Intent that carries them, with its builders under the names that those subclasses
 * give them.
 */
public class IntentArgs extends ActivityArgs {

    public IntentArgs(Intent intent) {
        super(intent);
    }

    public IntentArgs() {
        this(new Intent());
    }

    public abstract static class Builder<T extends ActivityArgs, B> extends ActivityArgs.Builder<T, B> {
    }

    public abstract static class ArgsBuilder<T extends ActivityArgs, B> extends Builder<T, B> {
    }

    /** A builder that makes its arguments in {@link #buildObject()}. */
    public abstract static class IntentArgsBuilder<T extends ActivityArgs, B> extends Builder<T, B> {

        protected abstract T buildObject();

        @Override
        protected T createInstance() {
            return buildObject();
        }
    }
}
