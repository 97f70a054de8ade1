/*
 * Holds a business phone entry: the dialing code, the number as entered, a contact method
 * preference and a CountryIso. Its SERIALIZER writes the four fields in declaration order, and
 * read pulls them back in that same order. The two methods must therefore change together, because
 * reordering either one breaks data that is already stored.
 */
package com.twitter.business.model.phone

import com.twitter.profilemodules.model.business.CountryIso
import kotlinx.serialization.Serializable
import unnamed.ClassRefs
import unnamed.ContactMethodPreference
import unnamed.ObjectInput2
import unnamed.ObjectOutput2
import unnamed.ObjectSerializer

@Serializable
data class BusinessPhoneInfoData (
    val countryCode: Int,
    val rawPhoneNumber: String,
    val contactMethod: ContactMethodPreference,
    val countryIso: CountryIso
) {
    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer<BusinessPhoneInfoData> = object : ObjectSerializer<BusinessPhoneInfoData>() {
            override fun write(output: ObjectOutput2<*>, data: BusinessPhoneInfoData) {
                output.writeInt(data.countryCode)
                output.writeString(data.rawPhoneNumber)
                // The ContactMethodPreference serializer comes from ClassRefs.serializerFor, and
                // read must use the same lookup so the bytes match.
                output.writeNotNullObject(data.contactMethod, ClassRefs.serializerFor(ContactMethodPreference::class.java))
                output.writeNotNullObject(data.countryIso, CountryIso.SERIALIZER)
            }

            override fun read(input: ObjectInput2, versionNumber: Int): BusinessPhoneInfoData {
                val dialCode = input.readInt()
                // readNotNullString pairs with writeString above, and versionNumber is ignored in
                // this read.
                val phoneNumber = input.readNotNullString()
                val contactMethod = input.readNotNullObject(ClassRefs.serializerFor(ContactMethodPreference::class.java))
                val countryIso = input.readNotNullObject(CountryIso.SERIALIZER)

                return BusinessPhoneInfoData(dialCode, phoneNumber, contactMethod, countryIso)
            }
        }
    }
}
