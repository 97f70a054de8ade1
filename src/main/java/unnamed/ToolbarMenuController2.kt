/*
 * Builds the toolbar menu with the configured title and keeps the action item's enabled state in
 * step with itemsDisabled; setItemsDisabled invalidates the activity's options menu so it is
 * rebuilt with the new value.
 */
package unnamed

import android.app.Activity
import android.view.Menu

class ToolbarMenuController2 constructor(private val activity: Activity, private val config: CommunityEditTextInputSettingsConfig): NavMenuCallbacks {
    private var itemsDisabled = false
    override fun getMenuMode(navComponent: ToolbarHost): Int = 2
    fun setItemsDisabled(disabled: Boolean) {
        itemsDisabled = disabled
        activity.invalidateOptionsMenu()
    }

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(config.screenTitle)
        navComponent.inflateMenu(MenuIds2.toolbar_menu, menu)
        navComponent.findItem(IdResources.menu_action)?.setEnabled(!itemsDisabled)
        return true
    }
}
