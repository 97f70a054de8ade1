// Stand-in for AndroidX core (androidx.core:core): ContextCompat under its short name.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a extends ContextCompat {
    /** getColor */
    public static int d(Context context, int id) {
        return getColor(context, id);
    }

    /** getDrawable */
    public static Drawable f(Context context, int id) {
        return getDrawable(context, id);
    }
}
