package unnamed

import java.util.Calendar

/**
 * Tells whether it is night where the device is, for the dark mode that follows the time of day:
 * night from 22:00 to 6:00 local time.
 */
class TwilightManager {
    fun isNight(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return hour < 6 || hour >= 22
    }
}
