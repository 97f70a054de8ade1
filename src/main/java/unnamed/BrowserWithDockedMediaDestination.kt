/*
 * Describes a card click that opens a web page with the card's media docked above it, built
 * through a Builder and stored through a Serializer. It is stored in the same layout as
 * BrowserDestination, with the media entity appended. The Builder needs both url and mediaEntity
 * before it is valid, while vanity and tcoUrl are optional.
 */
package unnamed

import android.net.Uri

/** A card's destination that opens a web page with the card's media docked above it. */
data class BrowserWithDockedMediaDestination(
    @JvmField val url: Uri,
    @JvmField val vanity: String?,
    @JvmField val tcoUrl: Uri?,
    @JvmField val mediaEntity: ActionEntity
) : SerializableBase {

    override val name: ClickDestination
        get() = ClickDestination.BROWSER_WITH_DOCKED_MEDIA

    class Builder : ObjectBuilder<BrowserWithDockedMediaDestination>() {
        private var url: Uri? = null
        private var vanity: String? = null
        private var tcoUrl: Uri? = null
        private var mediaEntity: ActionEntity? = null

        fun setUrl(url: Uri?): Builder = apply { this.url = url }

        fun setVanity(vanity: String?): Builder = apply { this.vanity = vanity }

        fun setTcoUrl(tcoUrl: Uri?): Builder = apply { this.tcoUrl = tcoUrl }

        fun setMediaEntity(mediaEntity: ActionEntity?): Builder = apply { this.mediaEntity = mediaEntity }

        /**
         * createInstance takes url and mediaEntity as non-null, so both are required here.
         */
        override fun isValidBase(): Boolean = super.isValidBase() && url != null && mediaEntity != null

        override fun createInstance(): BrowserWithDockedMediaDestination =
            BrowserWithDockedMediaDestination(url!!, vanity, tcoUrl, mediaEntity!!)
    }

    object Serializer : ObjectSerializer2<BrowserWithDockedMediaDestination>() {
        /**
         * Reads the fields in the order serialize writes them. The media entity comes last and
         * must be present, while a missing tcoUrl stays null.
         */
        override fun deserialize(input: Input, versionNumber: Int): BrowserWithDockedMediaDestination =
            BrowserWithDockedMediaDestination(
                Uri.parse(input.readNotNullString()), input.readString(), input.readString()?.let(Uri::parse),
                input.readNotNullObject(ActionEntity.SERIALIZER)
            )

        override fun serialize(output: Output<*>, data: BrowserWithDockedMediaDestination) {
            output.writeString(data.url.toString())
            output.writeString(data.vanity)
            output.writeString(data.tcoUrl?.toString())
            output.writeNotNullObject(data.mediaEntity, ActionEntity.SERIALIZER)
        }
    }
}
