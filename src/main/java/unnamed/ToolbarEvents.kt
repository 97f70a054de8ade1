@file:JvmName("ToolbarEvents")

package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding3.appcompat.itemClicks
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable

/**
 * Returns an observable for a toolbar's menu item clicks.
 */
fun menuItemClicks(toolbar: Toolbar): Observable<MenuItem> {
    // Java callers reach this as ToolbarEvents.menuItemClicks because of the file's JvmName.
    return toolbar.itemClicks()
}

/**
 * Returns an observable for a toolbar's navigation click.
 */
fun navigationClicks(toolbar: Toolbar): Observable<UnitValue> {
    return toolbar.navigationClicks().map { UnitValue }
}
