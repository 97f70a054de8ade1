package unnamed

import android.view.Menu
import android.view.MenuItem

/**
 * What a screen does with its toolbar menu and its navigation: each call has a default that does nothing,
 * so that a screen overrides only what it handles.
 */
interface ActivityMenuCallbacks {

    /** Fills the toolbar's menu; true when the screen shows one. */
    fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = false

    /** How the toolbar shows its navigation; 0 leaves it as the toolbar has it. */
    fun getNavigationMode(navComponent: ToolbarHost): Int = 0

    /** Handles a selected menu item; true when it was handled. Screens override it under any of its names. */
    fun onMenuItemSelected(item: MenuItem): Boolean = onMenuItemClick(item)

    fun onMenuItemClick(item: MenuItem): Boolean = onMenuItemClicked(item)

    fun onMenuItemClicked(item: MenuItem): Boolean = false

    /** The toolbar's navigation (up) icon was clicked. */
    fun onNavigateUp() = onNavigationIconClicked()

    fun onNavigationIconClicked() {}

    fun onNavigateBack() = handleBackNavigation()

    fun handleBackNavigation() {}

    fun onBackPressed() {}

    fun onCancel() {}

    fun onBack() {}
}
