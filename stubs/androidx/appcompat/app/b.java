// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AlertDialog under its short name; its Builder `a` makes this type.
package androidx.appcompat.app;

import android.content.Context;

public class b extends AlertDialog {
    protected b(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        public a(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected AlertDialog newDialog(Context context, int theme) {
            return new b(context, theme);
        }

        @Override
        public b create() {
            return (b) super.create();
        }
    }
}
