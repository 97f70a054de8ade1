/*
 * Defines one method that reports a VisibilityLevel for a view that may be null.
 */
package unnamed

import android.view.View

interface VisibilityChecker {

    fun visibilityOf(view: View?): VisibilityLevel

}
