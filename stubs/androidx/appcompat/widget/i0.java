// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): ScrollingTabContainerView under its short name, a framework HorizontalScrollView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class i0 extends HorizontalScrollView {
    public i0(Context context) {
        super(context);
    }
}
