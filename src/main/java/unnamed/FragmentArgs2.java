package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * A fragment's arguments, kept in the Bundle that the fragment is given; subclasses read their
 * values from it ({@link #arguments}, also named {@link #args}). A {@link FragmentArgsBuilder}
 * writes them.
 */
public class FragmentArgs2 {

    protected final Bundle arguments;
    protected final Bundle args;

    public FragmentArgs2(Bundle bundle) {
        arguments = bundle != null ? bundle : new Bundle();
        args = arguments;
    }

    /** The Bundle to hand to the fragment. */
    public Bundle toBundle() {
        return arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Writes arguments into a Bundle (named {@code bundle}, {@code args}, {@code mBundle} or {@code arguments} by the
     * subclasses) and makes the arguments from it; subclasses give the make step under one of its
     * names ({@link #build}, {@link #createArgs}, {@link #createInstance}).
     */
    public abstract static class FragmentArgsBuilder<T extends FragmentArgs2, B extends FragmentArgsBuilder> {

        protected final Bundle bundle;
        protected final Bundle args;
        protected final Bundle mBundle;
        protected final Bundle arguments;

        protected FragmentArgsBuilder() {
            this(new Bundle());
        }

        protected FragmentArgsBuilder(Bundle bundle) {
            this.bundle = bundle != null ? new Bundle(bundle) : new Bundle();
            this.args = this.bundle;
            this.mBundle = this.bundle;
            this.arguments = this.bundle;
        }

        protected FragmentArgsBuilder(FragmentArgs2 fragmentArgs) {
            this(fragmentArgs.arguments);
        }

        public T createInstance() {
            throw new IllegalStateException(getClass().getName() + " makes no arguments");
        }

        protected T createArgs() {
            return createInstance();
        }

        public T build() {
            return createArgs();
        }

        /** Whether the arguments set so far are enough for the screen; subclasses add their checks. */
        public boolean isValid() {
            return true;
        }
    }

    /** Arguments Bundles made from an Intent's extras and further values. */
    public static final class Builder {

        private final Bundle bundle;

        private Builder(Bundle bundle) {
            this.bundle = bundle;
        }

        public static Builder fromIntent(Intent intent) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            return new Builder(extras != null ? new Bundle(extras) : new Bundle());
        }

        public Builder put(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }
}
