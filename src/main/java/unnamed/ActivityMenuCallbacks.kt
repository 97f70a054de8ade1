package unnamed

import android.view.MenuItem

/**
 * What a screen does with its toolbar menu and its navigation: each call has a default that does nothing,
 * so that a screen overrides only what it handles.
 */
interface ActivityMenuCallbacks {

    /** Handles a selected menu item; true when it was handled. */
    fun onMenuItemSelected(item: MenuItem): Boolean = false

    fun onNavigateUp() {}

    fun onNavigateBack() {}

    fun onBackPressed() {}

    fun onCancel() {}

    fun onBack() {}
}
