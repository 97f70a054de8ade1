/*
 * Pairs a status with an optional view, which defaults to null.
 */
package unnamed

import android.view.View

data class StatusInfo(val status: Status, val view: View? = null)
