/*
 * Groups five venue input parts, each of which may independently be null.
 */
package unnamed

data class BusinessVenueInput(
    val website: BusinessWebsiteInput?,
    val address: BusinessAddressInput?,
    val contact: BusinessContactInput?,
    val timezone: BusinessTimezoneInput?,
    val openTimes: BusinessOpenTimesInput?,
)
