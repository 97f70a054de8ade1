/*
 * Fills the undo-send timer dropdown from feature switches and reports whether an accessibility
 * service is on.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.preference.DropDownPreference

class UndoSendPreferences2 {
    companion object {
        fun populateTimerPreference(resources: Resources, undoTweetTimerPref: DropDownPreference, isAccessibilityOn: Boolean) {
            val intervals = FeatureSwitches.getCurrent().getStringList(
                "undo_send_time_intervals"
            )

            // Every configured string must parse as an Int, and the result is sorted; for example,
            // 30, 5, 10 becomes 5, 10, 30.
            val intIntervals = if (intervals.isNotEmpty()) {
                intervals.map { it.toInt() }
            } else {
                SubscriptionFeatures.getDefaultIntervals()
            }.sorted()

            undoTweetTimerPref.setEntryValues(intIntervals.map { it.toString() }.toTypedArray<CharSequence>())
            // Labels are built from the same sorted list, so each label lines up with its value.
            undoTweetTimerPref.setEntries(intIntervals.map {
                resources.getQuantityString(
                    PluralsRes.undoSendInterval, it, it)
            }.toTypedArray<CharSequence>())

            // Accessibility users read a separate default key, and both keys fall back to 20.
            val defaultValueKey = if(isAccessibilityOn) {
                "undo_send_default_accessibility_time_interval"
            } else {
                "undo_send_default_time_interval"
            }
            undoTweetTimerPref.setDefaultValue(FeatureSwitches.getCurrent().getInt(
                defaultValueKey,
                20
            ))
        }

        /**
         * A null context gives false; otherwise, TalkBack or switch access makes the result true.
         */
        fun isAccessibilityOn(context: Context?): Boolean = context?.let { context ->
            TextUtils2.isTalkBackEnabled(context) || TextUtils2.isSwitchAccessEnabled(context)
        } == true
    }
}
