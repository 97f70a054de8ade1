/*
 * Holds a business's nullable open flag plus opening and closing time-and-day for a preview, and
 * serializes it through a custom serializer. The writer emits isOpen, opens and closes in that
 * order, and the reader rebuilds the object from three reads in the same order.
 */
package com.twitter.business.model.phone

import com.twitter.profilemodules.model.business.BusinessTimeAndDay
import kotlinx.serialization.Serializable
import unnamed.ClassRefs
import unnamed.Input
import unnamed.ObjectSerializer
import unnamed.Output
import unnamed.PreviewModel

@Serializable
data class PreviewOpenTimesData(
    val isOpen: Boolean?,
    val opens: BusinessTimeAndDay?,
    val closes: BusinessTimeAndDay?,
) : PreviewModel {
    companion object {
        @JvmField
        val SERIALIZER = object : ObjectSerializer<PreviewOpenTimesData>() {
            override fun writeValue(
                output: Output<*>,
                data: PreviewOpenTimesData
            ) {
                // This write order must match the read order in readValue, or fields would be
                // misassigned.
                output.write(data.isOpen, ClassRefs.booleanSerializer)
                output.write(data.opens, BusinessTimeAndDay.SERIALIZER)
                output.write(data.closes, BusinessTimeAndDay.SERIALIZER)
            }

            // versionNumber is ignored, so every stored version is read with this same three-field
            // layout.
            override fun readValue(
                input: Input,
                versionNumber: Int
            ): PreviewOpenTimesData {
                return PreviewOpenTimesData(
                    input.read(ClassRefs.booleanSerializer),
                    input.read(BusinessTimeAndDay.SERIALIZER),
                    input.read(BusinessTimeAndDay.SERIALIZER),
                )
            }
        }
    }
}
