/*
 * Describes a card click that opens a web page, with a Builder that collects its fields and a
 * Serializer that stores it. The Builder is valid only once url is set, and createInstance takes
 * url as non-null on that basis; vanity and tcoUrl may stay null.
 */
package unnamed

import android.net.Uri

/** A card's destination that opens a web page: its address, the text shown for it and its t.co link. */
data class BrowserDestination(
    @JvmField val url: Uri,
    @JvmField val vanity: String?,
    @JvmField val tcoUrl: Uri?
) : SerializableBase {

    override val name: ClickDestination
        get() = ClickDestination.BROWSER

    class Builder : ObjectBuilder<BrowserDestination>() {
        private var url: Uri? = null
        private var vanity: String? = null
        private var tcoUrl: Uri? = null

        fun setUrl(url: Uri?): Builder = apply { this.url = url }

        fun setVanity(vanity: String?): Builder = apply { this.vanity = vanity }

        fun setTcoUrl(tcoUrl: Uri?): Builder = apply { this.tcoUrl = tcoUrl }

        override fun isValidBase(): Boolean = super.isValidBase() && url != null

        override fun createInstance(): BrowserDestination = BrowserDestination(url!!, vanity, tcoUrl)
    }

    object Serializer : ObjectSerializer2<BrowserDestination>() {
        /**
         * Reads the fields in the order serialize writes them: url, vanity, tcoUrl. A null tcoUrl
         * string stays null and is not parsed, so a destination without a t.co link round-trips
         * unchanged.
         */
        override fun deserialize(input: Input, versionNumber: Int): BrowserDestination =
            BrowserDestination(Uri.parse(input.readNotNullString()), input.readString(), input.readString()?.let(Uri::parse))

        override fun serialize(output: Output<*>, data: BrowserDestination) {
            output.writeString(data.url.toString())
            output.writeString(data.vanity)
            output.writeString(data.tcoUrl?.toString())
        }
    }
}
