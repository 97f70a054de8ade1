/*
 * Formats a business address by passing country ISO string, admin area, zip code, street address
 * and city through a builder chain and joining the resulting parts with single spaces.
 */
package unnamed

import android.text.TextUtils
import com.twitter.business.model.address.BusinessAddressInfoData

fun BusinessAddressInfoData.format(): String =
    try {
        TextUtils.join(
            " ",
            koh(eoh().e())
                .a(
                    b10.d()
                        .i(countryIso.isoString)
                        .h(adminArea)
                        .k(zipCode)
                        .f(address)
                        .j(city)
                        .d()
                )
        )
    } catch (e: Exception) {
        "$address, $city, $adminArea, $zipCode"
    }
