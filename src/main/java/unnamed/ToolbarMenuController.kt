/*
 * Sets the toolbar title and menu, and keeps the share action's enabled state in step with a flag.
 * setShareEnabled stores the flag and asks the activity to invalidate its options menu.
 * getMenuMode returns 2 and applies the flag to the action item if that item is found.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu

class ToolbarMenuController(
    private val resources: Resources,
    private val injectedFragmentActivity: ActivityBase
) : NavMenuCallbacks {

    private var shareEnabled: Boolean = false

    override fun getMenuMode(navComponent: ToolbarHost) = 2.also {
        navComponent.findItem(ResourceIds48.actionItem)?.isEnabled = shareEnabled
    }

    fun setShareEnabled(shareEnabled: Boolean) {
        this.shareEnabled = shareEnabled
        injectedFragmentActivity.invalidateOptionsMenu()
    }

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(resources.getString(ToolbarStrings.title))
        navComponent.inflateMenu(MenuResources.toolbarMenu, menu)
        return true
    }
}
