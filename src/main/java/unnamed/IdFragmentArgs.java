/*
 * Fragment arguments that hold an int id in a bundle under a fixed key. Builder subclasses supply
 * createFragment. build checks that the key is present, creates the dialog, hands it the bundle,
 * and applies any nonzero setId value as a style. The id constructor writes the bundle key, while
 * setId only sets a field, so setId alone does not pass validate.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class IdFragmentArgs extends FragmentArgs2 {

    public static final IdFragmentArgs EMPTY = new IdFragmentArgs(Bundle.EMPTY);

    protected IdFragmentArgs(final Bundle args) {
        super(args);
    }

    public static IdFragmentArgs fromBundle(final Bundle bundle) {
        return new IdFragmentArgs(bundle);
    }

    public int getId() {
        // Bundle.getInt returns 0 when the key is absent, which is the case for EMPTY.
        return arguments.getInt("twitter:id");
    }

    public static abstract class Builder<T extends IdFragmentArgs, B extends IdFragmentArgs.Builder<T, B>>
            extends FragmentArgs2.FragmentArgsBuilder<T, B> {

        private int id;

        protected Builder() {
        }

        protected Builder(int id) {
            this.bundle.putInt("twitter:id", id);
        }

        protected Builder(Bundle args) {
            super(args);
        }

        protected abstract ConversationLabelDialog createFragment();

        /**
         * @param id The fragment id.
         */
        public B setId(int id) {
            this.id = id;
            return ObjectHelper.cast(this);
        }

        protected void validate() {
            if (!bundle.containsKey("twitter:id")) {
                throw new Fragment.InstantiationException("Missing fragment id", null);
            }
        }

        @Override
        public T createArgs() {
            return ObjectHelper.cast(new IdFragmentArgs(this.bundle));
        }

        public <F extends ConversationLabelDialog> F build() {
            validate();
            final ConversationLabelDialog dialog = createFragment();
            dialog.setArgs(bundle);
            // Zero means setId was not called or was given 0, and in either case no style is
            // applied. For example, setId(5) leads to applyStyle(0, 5).
            if (this.id != 0) {
                dialog.applyStyle(0, this.id);
            }
            return ObjectHelper.cast(dialog);
        }
    }

}
