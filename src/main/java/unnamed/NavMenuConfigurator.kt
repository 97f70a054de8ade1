package unnamed

import android.view.Menu

/**
 * What sets up a screen's toolbar menu (`ActivityMenuController`): [onPrepareMenu] prepares the
 * menu on the toolbar, answering whether it is shown, and [getMenuFlags] gives the menu's flags.
 */
interface NavMenuConfigurator {
    fun onPrepareMenu(navComponent: ToolbarHost, menu: Menu): Boolean
    fun getMenuFlags(navComponent: ToolbarHost): Int
}
