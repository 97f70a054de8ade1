/*
 * Contract for showing a DialogCopy dialog on an activity and checking availability.
 */
package unnamed

import android.app.Activity

interface DialogHandler {
    fun showDialog(activity: Activity, dialogCopy: DialogCopy): Boolean

    fun canShowDialog(): Boolean
}
