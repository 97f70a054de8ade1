/*
 * A one-method contract for any class that can supply an Android View.
 */
package unnamed

import android.view.View

interface ViewProvider7 {
    fun getView(): View
}
