package unnamed

import android.view.Menu

/**
 * The toolbar-menu part of [ActivityMenuCallbacks] that a screen's graph provides. Screens name its two
 * steps in several ways; each name hands on to the next, so the host's call
 * ([onCreateMenu], [getNavigationMode]) reaches whichever one a screen overrides.
 */
interface NavMenuCallbacks : ActivityMenuCallbacks {

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = onCreateOptionsMenu(navComponent, menu)
    fun onCreateOptionsMenu(navComponent: ToolbarHost, menu: Menu): Boolean = onMenuCreated(navComponent, menu)
    fun onMenuCreated(navComponent: ToolbarHost, menu: Menu): Boolean = prepareMenu(navComponent, menu)
    fun prepareMenu(navComponent: ToolbarHost, menu: Menu): Boolean = setupMenu(navComponent, menu)
    fun setupMenu(navComponent: ToolbarHost, menu: Menu): Boolean = onPrepareMenu(navComponent, menu)
    fun onPrepareMenu(navComponent: ToolbarHost, menu: Menu): Boolean = false

    override fun getNavigationMode(navComponent: ToolbarHost): Int = getNavigationType(navComponent)
    fun getNavigationType(navComponent: ToolbarHost): Int = getMenuMode(navComponent)
    fun getMenuMode(navComponent: ToolbarHost): Int = getMenuStyle(navComponent)
    fun getMenuStyle(navComponent: ToolbarHost): Int = onPrepareMenu(navComponent)
    fun onPrepareMenu(navComponent: ToolbarHost): Int = setupTitle(navComponent)
    fun setupTitle(navComponent: ToolbarHost): Int = prepareMenu(navComponent)
    fun prepareMenu(navComponent: ToolbarHost): Int = onToolbarCreated(navComponent)
    fun onToolbarCreated(navComponent: ToolbarHost): Int = onPrepareOptionsMenu(navComponent)
    fun onPrepareOptionsMenu(navComponent: ToolbarHost): Int = getOptionsMenuMode(navComponent)
    fun getOptionsMenuMode(navComponent: ToolbarHost): Int = getNavMode(navComponent)
    fun getNavMode(navComponent: ToolbarHost): Int = 0
}
