/*
 * Holds a business's postal address as four strings plus a country code, with empty-string
 * defaults and a country fallback from BusinessPhoneDefaults. It has two encodings: kotlinx
 * @Serializable, and the hand-written SERIALIZER, whose write emits the fields in a fixed order
 * that read must mirror exactly.
 */
package com.twitter.business.model.address

import com.twitter.profilemodules.model.business.CountryIso
import java.io.IOException
import kotlinx.serialization.Serializable
import unnamed.BusinessPhoneDefaults
import unnamed.Input
import unnamed.ObjectSerializer2
import unnamed.Output

@Serializable
data class BusinessAddressInfoData(
    val address: String = "",
    val zipCode: String = "",
    val city: String = "",
    val adminArea: String = "",
    val countryIso: CountryIso = BusinessPhoneDefaults.getDefaultCountryIso(),
) {

    companion object {
        /** A serializer used to encode/decode the data in the class.  */
        @JvmField
        val SERIALIZER: ObjectSerializer2<BusinessAddressInfoData> =
            object : ObjectSerializer2<BusinessAddressInfoData>() {
                // Fields are read by position, so this order must match write; swapping two lines
                // would silently put, say, the city into zipCode.
                @Throws(IOException::class, ClassNotFoundException::class)
                override fun read(input: Input, versionNumber: Int): BusinessAddressInfoData {
                    val address = input.readNotNullString()
                    val zipCode = input.readNotNullString()
                    val city = input.readNotNullString()
                    val adminArea = input.readNotNullString()
                    // A null country entry is replaced with the default ISO, as the non-null
                    // countryIso field requires.
                    val countryIso = input.readObject(CountryIso.SERIALIZER)
                        ?: BusinessPhoneDefaults.getDefaultCountryIso()
                    return BusinessAddressInfoData(address, zipCode, city, adminArea, countryIso)
                }

                @Throws(IOException::class)
                override fun write(output: Output<out Output<*>>, data: BusinessAddressInfoData) {
                    output.writeNotNullString(data.address)
                    output.writeNotNullString(data.zipCode)
                    output.writeNotNullString(data.city)
                    output.writeNotNullString(data.adminArea)
                    // Written last, matching the final readObject in read.
                    output.writeObject(data.countryIso, CountryIso.SERIALIZER)
                }
            }
    }
}
