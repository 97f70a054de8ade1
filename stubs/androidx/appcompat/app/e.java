// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AlertDialog under its short name; its Builder `a` is AlertDialog.Builder with its short-named setters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class e extends AlertDialog {
    protected e(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        @Override
        protected AlertDialog newDialog(Context context, int theme) {
            return new e(context, theme);
        }

        /** getContext under its short name. */
        public Context a() {
            return getContext();
        }

        /** setMessage under its short name. */
        public a c(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** setNegativeButton under its short name. */
        public a e(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** setPositiveButton under its short name. */
        public a g(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }
    }
}
