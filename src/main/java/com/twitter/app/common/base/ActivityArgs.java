package com.twitter.app.common.base;

import android.content.Intent;

import com.twitter.util.user.UserIdentifier;

import unnamed.ContentViewArgsIntentFactory;
import unnamed.IntentExtras;

/**
 * The arguments that start an activity, read from and written to the Intent that carries them. A
 * subclass reads its own extras from {@link #mIntent}; its {@link Builder} writes them.
 */
public class ActivityArgs {

    protected final Intent mIntent;

    public ActivityArgs(Intent intent) {
        this.mIntent = intent != null ? intent : new Intent();
    }

    /** The Intent that carries these arguments; the Intent that starts their activity takes its extras. */
    public Intent getIntent() {
        return mIntent;
    }

    /** The user that the activity is started for (the extra that starts a screen for its user), else UNDEFINED. */
    public UserIdentifier getOwner() {
        return IntentExtras.getUserIdentifier(mIntent, ContentViewArgsIntentFactory.OWNER_KEY);
    }

    /** The arguments that an activity was started with. */
    public static ActivityArgs fromIntent(Intent intent) {
        return new ActivityArgs(intent);
    }

    /** Arguments that add nothing to the Intent, for builders that need no type of their own. */
    public static class Params {
    }

    /**
     * Fills an Intent with arguments and then makes the arguments from it. A builder makes them in
     * {@link #createInstance()} when {@link #isValidBase()} holds, or overrides {@link #build()}.
     */
    public abstract static class Builder<T extends ActivityArgs, B> {

        protected final Intent mIntent;
        protected final Intent intent;

        public Builder() {
            this(null);
        }

        /** A builder that adds the arguments to the given Intent (a new one when null). */
        public Builder(Intent intent) {
            this.mIntent = intent != null ? intent : new Intent();
            this.intent = mIntent;
        }

        /** Whether the arguments set so far are enough to start the activity. */
        public boolean isValidBase() {
            return true;
        }

        /** The arguments, or null when they are not valid. */
        protected T build() {
            return isValidBase() ? createInstance() : null;
        }

        protected T createInstance() {
            throw new UnsupportedOperationException(getClass().getName() + " makes its arguments in build()");
        }
    }
}
