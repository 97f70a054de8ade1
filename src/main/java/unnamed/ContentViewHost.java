package unnamed;

import android.view.ViewGroup;

/**
 * A screen's content as its view graph hosts it: the view that holds the content, the toolbar over
 * it and the title that the toolbar shows.
 */
public interface ContentViewHost {
    ViewGroup getContentView();

    ToolbarHost getToolbarHost();

    void setTitle(CharSequence title);

    void setTitle(int titleRes);
}
