/*
 * Adds emoji handling to a TextView by picking one strategy object at construction and forwarding
 * every call to it. Below API 19 a no-op helper returns filters and transformation methods
 * unchanged. Otherwise the flag picks either a helper that acts directly or one that acts only
 * while EmojiCompat is configured. The acting helper keeps an enabled flag. When that flag
 * changes, it inserts or strips its EmojiFilter in the view's input filters and wraps or unwraps
 * the view's transformation method in an EmojiTransformation.
 */
package unnamed;

import android.os.Build;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {

    private final NoOpEmojiHelper delegate;

    /**
     * A false z selects the EmojiCompat-gated helper and a true z the direct one; the choice is
     * fixed for the helper's lifetime.
     */
    public EmojiTextViewHelper(TextView textView, boolean z) {
        ArgumentChecks.checkNotNull(textView, "textView cannot be null");
        if (Build.VERSION.SDK_INT < 19) {
            this.delegate = new NoOpEmojiHelper();
        } else if (!z) {
            this.delegate = new CompatEmojiHelper(textView);
        } else {
            this.delegate = new EmojiEnabledHelper(textView);
        }
    }

    /**
     * Returns the array the caller should install, which may be the same array or a new one.
     */
    public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        return this.delegate.filterInputs(inputFilterArr);
    }

    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    public void initEnabled(boolean z) {
        this.delegate.initEnabled(z);
    }

    public void setEnabled(boolean z) {
        this.delegate.setEnabled(z);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return this.delegate.wrapTransformationMethod(transformationMethod);
    }

    /**
     * Base strategy and the API 19 fallback: it returns inputs unchanged, reports disabled and
     * ignores enable calls. Both subclasses override all five of its methods.
     */
    static class NoOpEmojiHelper {
        NoOpEmojiHelper() {
        }

        InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            return inputFilterArr;
        }

        public boolean isEnabled() {
            return false;
        }

        void initEnabled(boolean z) {
        }

        void setEnabled(boolean z) {
        }

        TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return transformationMethod;
        }
    }

    private static class EmojiEnabledHelper extends NoOpEmojiHelper {
        private final TextView textView;
        /**
         * Starts true, so a new helper adds its filter and wraps the transformation on its first
         * update.
         */
        private boolean enabled;
        /**
         * One filter instance per helper; addInputFilter matches on this exact instance, not on
         * type.
         */
        private final EmojiFilter inputFilter;

        EmojiEnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.inputFilter = new EmojiFilter(textView);
        }

        /**
         * Appends this helper's own filter unless that same instance is already present, so
         * repeated calls don't stack copies. For example, [A, B] becomes a new array [A, B, F],
         * while [A, F] is returned as is.
         */
        private InputFilter[] addInputFilter(InputFilter[] inputFilterArray) {
            int length = inputFilterArray.length;
            for (int i = 0; i < length; i++) {
                if (inputFilterArray[i] == this.inputFilter) {
                    return inputFilterArray;
                }
            }
            InputFilter[] inputFilterArray2 = new InputFilter[(inputFilterArray.length + 1)];
            System.arraycopy(inputFilterArray, 0, inputFilterArray2, 0, length);
            inputFilterArray2[length] = this.inputFilter;
            return inputFilterArray2;
        }

        /**
         * Collects every EmojiFilter by type, including ones owned by other helpers, keyed by its
         * index in the array.
         */
        private SparseArray<InputFilter> findEmojiFilters(InputFilter[] inputFilterArray) {
            SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < inputFilterArray.length; i++) {
                if (inputFilterArray[i] instanceof EmojiFilter) {
                    sparseArray.put(i, inputFilterArray[i]);
                }
            }
            return sparseArray;
        }

        /**
         * Drops every EmojiFilter and keeps the rest in order. For example, [A, E1, B, E2] finds
         * indexes 1 and 3, allocates length 4 − 2 = 2 and yields [A, B]. If none are found, the
         * input array itself is returned.
         */
        private InputFilter[] removeEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> findEmojiFilters = findEmojiFilters(inputFilterArr);
            if (findEmojiFilters.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArray = new InputFilter[(inputFilterArr.length - findEmojiFilters.size())];
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                if (findEmojiFilters.indexOfKey(i2) < 0) {
                    inputFilterArray[i] = inputFilterArr[i2];
                    i++;
                }
            }
            return inputFilterArray;
        }

        private TransformationMethod unwrapTransformationMethod(TransformationMethod transformationMethod) {
            // Returns the method an EmojiTransformation wraps, or any other method unchanged.
            return transformationMethod instanceof EmojiTransformation ? ((EmojiTransformation) transformationMethod).getOriginal() : transformationMethod;
        }

        private void updateFilters() {
            // Re-runs filterInputs on the view's current filters so the installed set follows the
            // enabled flag.
            this.textView.setFilters(filterInputs(this.textView.getFilters()));
        }

        private TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            // An already wrapped method is returned as is to avoid nesting, and a
            // PasswordTransformationMethod is never wrapped.
            if (transformationMethod instanceof EmojiTransformation) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformation(transformationMethod);
        }

        @Override
        InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            if (!this.enabled) {
                return removeEmojiFilters(inputFilterArr);
            }
            return addInputFilter(inputFilterArr);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        void initEnabled(boolean z) {
            // Only a true value touches the view, and then only its transformation method; filters
            // are not changed here.
            if (z) {
                updateTransformationMethod();
            }
        }

        @Override
        void setEnabled(boolean z) {
            // The flag is stored first because both updates read it to choose between adding and
            // removing.
            this.enabled = z;
            updateTransformationMethod();
            updateFilters();
        }

        @Override
        TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (this.enabled) {
                return wrapTransformation(transformationMethod);
            }
            return unwrapTransformationMethod(transformationMethod);
        }

        /**
         * Stores the flag without touching the view. The gated helper calls this while EmojiCompat
         * is not configured, so isEnabled still reports the requested value.
         */
        void setEnabledInternal(boolean z) {
            this.enabled = z;
        }

        void updateTransformationMethod() {
            // Reads the view's current method, wraps or unwraps it according to the flag, and sets
            // the result back.
            this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
        }
    }

    /**
     * Checks EmojiCompat.isConfigured on every call and forwards to its inner direct helper only
     * when that is true; otherwise inputs pass through unchanged.
     */
    private static class CompatEmojiHelper extends NoOpEmojiHelper {
        private final EmojiEnabledHelper emojiEnabledHelper;

        CompatEmojiHelper(TextView textView) {
            this.emojiEnabledHelper = new EmojiEnabledHelper(textView);
        }

        private boolean isEmojiNotLoaded() {
            return !androidx.emoji2.text.EmojiCompat.isConfigured();
        }

        @Override
        InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            if (isEmojiNotLoaded()) {
                return inputFilterArr;
            }
            return this.emojiEnabledHelper.filterInputs(inputFilterArr);
        }

        @Override
        public boolean isEnabled() {
            // Reports the inner flag whether or not EmojiCompat is configured.
            return this.emojiEnabledHelper.isEnabled();
        }

        @Override
        void initEnabled(boolean z) {
            // Before configuration, initEnabled does nothing.
            if (!isEmojiNotLoaded()) {
                this.emojiEnabledHelper.initEnabled(z);
            }
        }

        @Override
        void setEnabled(boolean z) {
            // Before configuration only the flag is recorded; after it, the view's filters and
            // transformation method are updated as well.
            if (isEmojiNotLoaded()) {
                this.emojiEnabledHelper.setEnabledInternal(z);
            } else {
                this.emojiEnabledHelper.setEnabled(z);
            }
        }

        @Override
        TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (isEmojiNotLoaded()) {
                return transformationMethod;
            }
            return this.emojiEnabledHelper.wrapTransformationMethod(transformationMethod);
        }
    }
}
