/*
 * Declares binding of a click callback and an optional label onto views.
 */
package unnamed

import android.view.View

interface ViewBinder6 {

    fun bindListener(view: View, callback: BceMetadata)

    fun bindLabel(view: View?, label: String?)
}
