package unnamed;

import android.view.ViewGroup;

/**
 * The content view hosts that the code names.
 */
public final class ContentViewHosts {
    /** The host of a screen whose graph gives none: no content view, no toolbar, no title. */
    public static final ContentViewHost EMPTY = new ContentViewHost() {
        @Override
        public ViewGroup getContentView() {
            return null;
        }

        @Override
        public ToolbarHost getToolbarHost() {
            return null;
        }

        @Override
        public void setTitle(CharSequence title) {
        }

        @Override
        public void setTitle(int titleRes) {
        }
    };

    private ContentViewHosts() {
    }
}
