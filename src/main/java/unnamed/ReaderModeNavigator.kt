package unnamed

import android.app.Activity
import com.twitter.longform.threadreader.ReaderModeTimelineActivity
import com.twitter.longform.threadreader.settings.ReadersModeSettingsActivity

/**
 * Provides the activity classes of the reader mode screens.
 */
interface ReaderModeNavigator {
    /**
     * The activity class that shows a thread in reader mode.
     */
    val timelineActivityClass: Class<out Activity> get() = ReaderModeTimelineActivity::class.java

    /**
     * The activity class for the reader mode settings.
     */
    val settingsActivityClass: Class<out Activity> get() = ReadersModeSettingsActivity::class.java
}
