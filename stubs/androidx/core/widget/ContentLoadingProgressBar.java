// Stand-in for AndroidX core (androidx.core:core): ContentLoadingProgressBar, a framework ProgressBar that show() and hide() make visible or gone.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context) {
        this(context, null);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void show() {
        post(() -> setVisibility(VISIBLE));
    }

    public void hide() {
        post(() -> setVisibility(GONE));
    }
}
