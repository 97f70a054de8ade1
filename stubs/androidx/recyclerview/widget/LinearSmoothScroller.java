// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): LinearSmoothScroller, which brings its target to the side its snap preference names.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller extends n {
    public LinearSmoothScroller(Context context) {
        super(context);
    }
}
