// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): ScrollingTabContainerView, a framework HorizontalScrollView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class ScrollingTabContainerView extends HorizontalScrollView {
    public ScrollingTabContainerView(Context context) {
        super(context);
    }
}
