package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.aeromod.topics.picker.TopicsPickerActivity

/**
 * Supplies default activity and fragment classes for topics picker navigation that implementers
 * may override.
 */
interface TopicsPickerNavigation {
    val activityClass: Class<out Activity?>
        get() = TopicsPickerActivity::class.java
    val fragmentClass: Class<out Fragment?>
        get() = BusinessHoursSection::class.java
}
