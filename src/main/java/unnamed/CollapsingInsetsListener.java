/*
 * Keeps a collapsing toolbar layout's stored insets in step with the window. It stores the
 * incoming insets only while the layout fits system windows and otherwise stores null, then
 * requests a relayout when the stored value changes. It hands back the incoming insets with system
 * insets consumed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.WeakHashMap;

public final class CollapsingInsetsListener implements InsetsListener {
    public final CollapsingToolbarLayout layout;

    public CollapsingInsetsListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.layout = collapsingToolbarLayout;
    }

    @Override
    public final ViewInsets onApplyInsets(View view, ViewInsets insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = this.layout;
        WeakHashMap<View, ViewAnimation> animatorMap = ViewSupport.animatorMap;
        // Insets are only kept when the layout fits system windows.
        ViewInsets newInsets = null;
        if (ViewSupport.windowApi.fitsSystemWindows(collapsingToolbarLayout)) {
            newInsets = insets;
        }
        // The null-safe comparison means repeated identical insets, or null replacing null, cause
        // no extra layout pass.
        if (!NullSafe.areEqual(collapsingToolbarLayout.lastInsets, newInsets)) {
            collapsingToolbarLayout.lastInsets = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // This result is returned whether or not the insets were stored on the layout.
        return insets.impl.consumeSystemInsets();
    }
}
