/*
 * Menu hooks that currently have no effect.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuHelper {

    public static void setupMenu(final ActivityMenuCallbacks callbacks) {
    }

    public static boolean onMenuItemSelected(final ActivityMenuCallbacks callbacks, MenuItem item) {
        // Always returns false, so the selection is reported as not handled.
        return false;
    }
}
