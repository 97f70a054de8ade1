// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): DividerItemDecoration, which draws a drawable after each item.
package androidx.recyclerview.widget;

import android.content.Context;

public class DividerItemDecoration extends h {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
