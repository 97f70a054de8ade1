package unnamed

import android.app.Activity
import android.view.Menu

/*
* Class for providing the toolbar options menu of an activity
*/
class ActivityMenuProvider2(private val activity: Activity) : NavMenuCallbacks {

    override fun getMenuStyle(navComponent: ToolbarHost): Int {
        // Every nav component gets the same fixed style value.
        return 2
    }

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        // The title is set each time the menu is created, before it is inflated.
        navComponent.title = activity.getString(R.string.toolbar_title)
        navComponent.inflateMenu(R.menu.toolbar_menu, menu)

        return true
    }
}
