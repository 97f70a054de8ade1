/*
 * Single-method interface, so a lambda can build a ShareMenu from builder, activity, URL and
 * options.
 */
package unnamed

import android.app.Activity

fun interface ShareMenuFactory {
    fun createMenu(
        builder: ShareMenu.Builder,
        activity: Activity,
        url: String,
        scribeItemsProvider: ScribeItemsProvider?,
        showMenuItems: Boolean
    ): ShareMenu

    companion object
}
