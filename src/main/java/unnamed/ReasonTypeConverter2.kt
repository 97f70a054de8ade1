package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ReasonTypeConverter2 : StringBasedTypeConverter<RateLimitReason>() {
    /**
     * A null reason serializes to null. Parsing, including null, is left to
     * RateLimitReason.fromReason.
     */
    override fun convertToString(`object`: RateLimitReason?) =
        `object`?.reason

    override fun getFromString(string: String?) =
        RateLimitReason.fromReason(string)
}
