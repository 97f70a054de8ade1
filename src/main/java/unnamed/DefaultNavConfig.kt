/*
 * Navigation menu callbacks that accept the options menu unconditionally and report navigation
 * type 2.
 */
package unnamed

import android.view.Menu

class DefaultNavConfig : NavMenuCallbacks {
    override fun onCreateOptionsMenu(navComponent: ToolbarHost, menu: Menu): Boolean = true

    override fun getNavigationType(navComponent: ToolbarHost): Int = 2
}
