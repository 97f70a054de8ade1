package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * The toolbar of a screen as its {@link ToolbarHost} hands it out: its view, the colour of its
 * icons and a custom view in place of the title.
 */
public interface ToolbarController {
    View getView();

    void setIconColor(int color);

    void setCustomView(View view, ActionBar.LayoutParams layoutParams);

    /** Paints the toolbar in the colour. */
    default void setBarColor(int color) {
        getView().setBackgroundColor(color);
    }
}
