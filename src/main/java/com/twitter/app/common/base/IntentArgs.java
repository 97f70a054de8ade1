package com.twitter.app.common.base;

import android.content.Intent;
import android.net.Uri;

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

    /** Arguments whose Intent holds uri as its data. */
    public IntentArgs(Uri uri) {
        this(new Intent().setData(uri));
    }

    public abstract static class Builder<T extends ActivityArgs, B> extends ActivityArgs.Builder<T, B> {

        public Builder() {
        }

        /** A builder that starts from the extras of the given Intent, when there is one. */
        public Builder(Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                mIntent.putExtras(intent.getExtras());
            }
        }

        @Override
        public T build() {
            return super.build();
        }

        /** The arguments from the builder's Intent; a builder overrides this, or {@link #build()}. */
        public T createArgs() {
            return super.createInstance();
        }

        @Override
        protected T createInstance() {
            return createArgs();
        }
    }

    /** A builder that makes its arguments in {@link #buildArgs()}. */
    public abstract static class ArgsBuilder<T extends ActivityArgs, B> extends Builder<T, B> {

        protected abstract T buildArgs();

        @Override
        public T createArgs() {
            return buildArgs();
        }
    }

    /** A builder that makes its arguments in {@link #buildObject()}. */
    public abstract static class IntentArgsBuilder<T extends ActivityArgs, B> extends Builder<T, B> {

        protected abstract T buildObject();

        @Override
        public T createArgs() {
            return buildObject();
        }
    }
}
