// Stand-in for Material components (com.google.android.material:material): MaterialDialogs, a dialog background's insets from its style.
package com.google.android.material.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class MaterialDialogs {
    private MaterialDialogs() {
    }

    /** The insets that the style gives (android:insetLeft, Top, Right, Bottom); 0 where it gives none. */
    public static Rect getDialogBackgroundInsets(Context context, int defaultStyleAttribute, int defaultStyleResource) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{android.R.attr.insetLeft, android.R.attr.insetTop,
                android.R.attr.insetRight, android.R.attr.insetBottom}, defaultStyleAttribute, defaultStyleResource);
        Rect insets = new Rect(a.getDimensionPixelSize(0, 0), a.getDimensionPixelSize(1, 0),
                a.getDimensionPixelSize(2, 0), a.getDimensionPixelSize(3, 0));
        a.recycle();
        return insets;
    }

    public static InsetDrawable insetDrawable(Drawable drawable, Rect insets) {
        return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
    }
}
