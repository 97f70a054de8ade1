/*
 * Callback pair notified, with the owning MenuBuilder, when a menu item is opened and when it is
 * closed.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
    void onMenuItemOpened(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
    void onMenuItemClosed(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
}
