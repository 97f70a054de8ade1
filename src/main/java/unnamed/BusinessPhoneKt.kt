package unnamed

import com.twitter.business.model.phone.BusinessPhoneInfoData

/**
 * An extension to BusinessPhoneInfoData?. Helps avoid null-checks on the receiver.
 */
val BusinessPhoneInfoData?.hasPhoneNumber: Boolean
    get() = this != null && StringUtils.isNotEmpty(rawPhoneNumber)
