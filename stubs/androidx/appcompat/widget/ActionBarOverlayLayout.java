// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): ActionBarOverlayLayout, a ViewGroup that callers only test for; AppCompat's decor isn't rebuilt, so no window holds one.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
