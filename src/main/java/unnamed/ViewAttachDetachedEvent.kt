/*
 * Detach event carrying the view it concerns, as a ViewAttachEvent subtype.
 */
package unnamed

import android.view.View

data class ViewAttachDetachedEvent(override val view: View) : ViewAttachEvent()
