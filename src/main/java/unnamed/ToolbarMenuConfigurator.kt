package unnamed

import android.content.res.Resources
import android.view.Menu

/**
 * Supplies a toolbar configuration with a fixed title.
 */
class ToolbarMenuConfigurator(private val resources: Resources) : NavMenuCallbacks {

    /**
     * Every host gets the same mode.
     */
    override fun getMenuMode(navComponent: ToolbarHost): Int =
        2

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        // The title is set again on each create call, from the shared string resource.
        navComponent.setTitle(resources.getString(StringIds.toolbarTitle))
        return true
    }
}
