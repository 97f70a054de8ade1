package unnamed

import android.app.Activity
import android.view.Menu

/**
 * Navigation menu callbacks that set a fixed title and the user's label as subtitle.
 *
 * @property activity Activity used to resolve the title resource.
 * @property userInfo Session providing the user label.
 *
 * @see NavMenuCallbacks
 */
class NavigationMenuController(
    private val activity: Activity,
    private val userInfo: Session
) : NavMenuCallbacks {
    /**
     * Returns the navigation type.
     *
     * @param navComponent Host component requesting the navigation type.
     * @return The fixed navigation type value.
     * @see NavMenuCallbacks.getNavigationType
     */
    override fun getNavigationType(navComponent: ToolbarHost): Int = 2

    /**
     * Sets the title and subtitle of the navigation host.
     *
     * @param navComponent Host component receiving the menu update.
     * @param menu Menu associated with the navigation host.
     * @return Always `true`.
     * @see NavMenuCallbacks.prepareMenu
     */
    override fun prepareMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        // The title is resolved from the activity's resources each time the menu is prepared.
        navComponent.setTitle(activity.getString(R.string.nav_menu_title))
        // The subtitle is also set on every prepare, so a changed session name shows the next time
        // the menu is prepared.
        navComponent.setSubtitle(userInfo.sessionName.addAtPrefix())

        return true
    }
}
