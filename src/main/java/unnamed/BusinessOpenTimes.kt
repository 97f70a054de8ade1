/*
 * Holds a business's opening-hours data: schedule type, nullable open state, open and close times,
 * and regular entries.
 */
package unnamed

import com.twitter.profilemodules.model.business.BusinessTimeAndDay

data class BusinessOpenTimes(
    val openTimesType: OpenTimesType?,
    val isOpen: Boolean?,
    val opens: BusinessTimeAndDay?,
    val closes: BusinessTimeAndDay?,
    val regular: List<RegularOpenTime>
)
