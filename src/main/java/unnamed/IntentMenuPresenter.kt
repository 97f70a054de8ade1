/*
 * Sets up a list-edit toolbar from the mode in intentIds. prepareMenu disables the edit action and
 * shows it only in EDIT mode. setupMenu sets the title, adds a subtitle for CREATE and
 * SHOPPING_CART, and then inflates the toolbar menu.
 */
package unnamed

import android.app.Activity
import android.view.Menu

class IntentMenuPresenter(
    private val activity: Activity,
    private val intentIds: ListsCrudIntentIds
) : NavMenuCallbacks {
    override fun prepareMenu(navComponent: ToolbarHost): Int {
        navComponent.findItem(AndroidIds.edit_mode_action)?.let {
            it.isEnabled = false
            it.isVisible = intentIds.mode == ListEditArgs.Mode.EDIT
        }
        return 2
    }

    override fun setupMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(
            activity.getString(
                when (intentIds.mode) {
                    ListEditArgs.Mode.EDIT -> ResourceIds73.edit_title
                    ListEditArgs.Mode.CREATE -> {
                        navComponent.setSubtitle(activity.getString(ResourceIds73.create_subtitle))
                        ResourceIds73.create_title
                    }

                    ListEditArgs.Mode.MANAGE -> ListResources.manage_title
                    ListEditArgs.Mode.SHOPPING_CART -> {
                        navComponent.setSubtitle(activity.getString(ListResources.shopping_cart_subtitle))
                        ListResources.shopping_cart_title
                    }
                }
            )
        )

        navComponent.inflateMenu(MenuIds.toolbar_menu, menu)
        return true
    }
}
