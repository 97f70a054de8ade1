/*
 * Supplies the ContentViewHost that screens use: EMPTY, which does nothing, and one built by of()
 * that hands every call to an activity. The activity-backed host shows content in the
 * android.R.id.content frame and sends titles to the activity. It makes its ToolbarHost once and
 * returns that same one from every getToolbarHost call. The toolbar host knows a menu only after
 * inflateMenu; before that, hasMenu is false and findItem gives null.
 */
package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

/**
 * The content view hosts that the code names.
 */
public final class ContentViewHosts {
    /** The host of a screen whose graph gives none: no content view, no toolbar, no title. */
    public static final ContentViewHost EMPTY = new ContentViewHost() {
        // Returns null, as getToolbarHost does, so callers of EMPTY must check for null before
        // using either one.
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

    /**
     * The host of a screen that shows its content in its own window: the activity's content frame, its
     * options menu as the toolbar's menu, and its title.
     */
    public static ContentViewHost of(final Activity activity) {
        // Made once for each of() call and captured by the returned host, so the menu and subtitle
        // it keeps last across getToolbarHost calls.
        final ToolbarHost toolbarHost = new ToolbarHost() {
            // Set only by inflateMenu; null until then.
            private Menu menu;
            // Only stored and handed back by getSubtitle; nothing here shows it.
            private CharSequence subtitle;

            @Override
            public void setMenuIcon(int icon) {
            }

            @Override
            public ToolbarController getToolbar() {
                return null;
            }

            // Collapsing just closes the activity's options menu.
            @Override
            public void collapse() {
                activity.closeOptionsMenu();
            }

            @Override
            public void setSubtitle(CharSequence subtitle) {
                this.subtitle = subtitle;
            }

            // Always false, and isCollapsible is false too, since this toolbar never expands.
            @Override
            public boolean isExpanded() {
                return false;
            }

            @Override
            public boolean hasMenu() {
                return menu != null;
            }

            @Override
            public void setMenuListener(ActivityMenuCallbacks activityMenuCallbacks) {
            }

            @Override
            public MenuItem findItem(int i) {
                // Looks only in the menu that inflateMenu was last given, and gives null before
                // any inflate.
                return menu != null ? menu.findItem(i) : null;
            }

            @Override
            public CharSequence getTitle() {
                return activity.getTitle();
            }

            @Override
            public void invalidate() {
                activity.invalidateOptionsMenu();
            }

            @Override
            public void requestLayout() {
                // Lays out the activity's whole window again, not a toolbar view.
                activity.getWindow().getDecorView().requestLayout();
            }

            @Override
            public void setTitle(CharSequence title) {
                activity.setTitle(title);
            }

            @Override
            public void setVisibility(int v) {
            }

            @Override
            public CharSequence getSubtitle() {
                return subtitle;
            }

            @Override
            public boolean isCollapsible() {
                return false;
            }

            // Inflates into the menu passed in, then keeps that menu so hasMenu and findItem can
            // use it.
            @Override
            public void inflateMenu(int menuResourceId, Menu menu) {
                activity.getMenuInflater().inflate(menuResourceId, menu);
                this.menu = menu;
            }

            @Override
            public void setNavigationIcon(int navigationIconRes) {
            }
        };
        return new ContentViewHost() {
            @Override
            public ViewGroup getContentView() {
                // The frame of the activity's window that holds its content.
                return activity.findViewById(android.R.id.content);
            }

            @Override
            public ToolbarHost getToolbarHost() {
                return toolbarHost;
            }

            @Override
            public void setTitle(CharSequence title) {
                activity.setTitle(title);
            }

            @Override
            public void setTitle(int titleRes) {
                activity.setTitle(titleRes);
            }
        };
    }

    private ContentViewHosts() {
    }
}
