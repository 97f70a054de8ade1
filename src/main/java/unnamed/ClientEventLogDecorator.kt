package unnamed

import android.content.res.Configuration
import android.content.res.Resources

/** Adds what the app's resources tell about the screen to an onboarding event before it is logged. */
object ClientEventLogDecorator {
    /** Sets the event's details to the screen orientation, unless the event already has details. */
    @JvmStatic
    fun decorate(eventLog: ClientEventLog, resources: Resources) {
        if (eventLog.details.isNullOrEmpty()) {
            val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            eventLog.setDetails(if (landscape) "landscape" else "portrait")
        }
    }
}
