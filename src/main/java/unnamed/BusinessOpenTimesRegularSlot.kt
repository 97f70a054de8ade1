/*
 * Immutable pair of open and close times that makes up one regular business-hours slot.
 */
package unnamed

import com.twitter.profilemodules.model.business.HourMinute

data class BusinessOpenTimesRegularSlot(val open: HourMinute, val close: HourMinute)
