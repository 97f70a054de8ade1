/*
 * Converts a ReasonModel.Reason to and from its string value for LoganSquare JSON mapping.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

public class ReasonTypeConverter : StringBasedTypeConverter<ReasonModel.Reason>() {

    public override fun convertToString(type: ReasonModel.Reason?): String? {
        return if (type == null) {
            null
        } else {
            type.value
        }
    }

    public override fun getFromString(reason: String?): ReasonModel.Reason? {
        // Parsing, including how a null or unknown string is handled, is left entirely to
        // Reason.fromValue.
        return ReasonModel.Reason.fromValue(reason)
    }
}
