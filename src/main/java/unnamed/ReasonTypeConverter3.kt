/*
 * Converts ReasonModel.Reason to and from its string id for LoganSquare, handing parsing to the
 * companion's fromString and writing a null type as null.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ReasonTypeConverter3 : StringBasedTypeConverter<ReasonModel.Reason>() {
    override fun getFromString(reason: String?): ReasonModel.Reason? {
        val id = reason
        val companion = ReasonModel.Reason.Companion
        return companion.fromString(id)
    }

    override fun convertToString(type: ReasonModel.Reason?): String? {
        var b: String? = null
        if (type != null) {
            val id = type.id
            b = id
        }
        return b
    }
}
