/*
 * Closed set of menu callbacks wrapped as values; only the overflow click may carry no menu.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem

sealed class MenuEvent {
    data class Create(val menu: Menu): MenuEvent()
    data class Prepare(val menu: Menu): MenuEvent()
    data class MenuOverflowClick(val menu: Menu?): MenuEvent()
    data class MenuItemClick(val menuItem: MenuItem): MenuEvent()
}
