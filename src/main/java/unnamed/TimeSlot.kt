package unnamed

import com.twitter.profilemodules.model.business.HourMinute

/**
 * One opening interval of a business day, from [from] to [to], as the business hours input sends
 * it.
 */
data class TimeSlot(val from: HourMinute, val to: HourMinute)
