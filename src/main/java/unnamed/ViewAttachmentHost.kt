/*
 * Contract for a parent ViewGroup that attaches views and reports whether a view is attached.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

interface ViewAttachmentHost {
    val parent: ViewGroup

    fun attachTo(view: View)

    fun isAttached(view: View): Boolean
}
