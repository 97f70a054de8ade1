package unnamed

import android.view.Menu

/**
 * A screen's toolbar menu, as its view graph provides it: the menu's items and how the toolbar
 * shows them. Graphs name the two steps in several ways; each default forwards to the next name,
 * so whichever one a graph gives is the one that runs.
 */
interface MenuProvider : ActivityMenuCallbacks {

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean =
        onCreateOptionsMenu(navComponent, menu)

    fun onCreateOptionsMenu(navComponent: ToolbarHost, menu: Menu): Boolean = false

    override fun getNavigationMode(navComponent: ToolbarHost): Int = getMenuMode(navComponent)

    fun getMenuMode(navComponent: ToolbarHost): Int = getMenuType(navComponent)

    fun getMenuType(navComponent: ToolbarHost): Int = getMenuFlags(navComponent)

    fun getMenuFlags(navComponent: ToolbarHost): Int = getMenuResId(navComponent)

    fun getMenuResId(navComponent: ToolbarHost): Int = menuRes(navComponent)

    fun menuRes(navComponent: ToolbarHost): Int = 0
}
