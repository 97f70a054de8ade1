/*
 * Holds a playable click destination: store data, a URL, optional vanity text and tcoUrl, and a
 * nested button destination. It also converts that destination to and from a serialized stream.
 * Builder collects the fields through chained setters, and isValidBase requires the three non-null
 * constructor fields before createInstance uses them. Serializer reads the fields in the same
 * order writeToOutput writes them, so the two must always change together. A missing tcoUrl is
 * written as an empty string and read back as null.
 */
package unnamed

import android.net.Uri

class PlayableDestination(
        @JvmField val storeData: AppStoreData,
        @JvmField val url: Uri,
        @JvmField val vanity: String?,
        @JvmField val tcoUrl: Uri?,
        @JvmField val buttonDestination: SerializableBase
) : SerializableBase {
    /**
     * This value is the same for every instance and is exposed only through name; equals and
     * hashCode leave it out.
     */
    private val destinationType = ClickDestination.PLAYABLE

    class Builder : ObjectBuilder<PlayableDestination>() {
        private var storeData: AppStoreData? = null
        private var url: Uri? = null
        private var vanity: String? = null
        private var tcoUrl: Uri? = null
        private var buttonDestination: SerializableBase? = null

        /**
         * Vanity and tcoUrl are optional, so only store data, URL and button destination are
         * checked on top of the base rule.
         */
        override fun isValidBase(): Boolean {
            return super.isValidBase() && storeData != null && url != null && buttonDestination != null
        }

        override fun createInstance(): PlayableDestination {
            // The !! assertions throw if a required field is still unset, which the isValidBase
            // check above is meant to rule out.
            return PlayableDestination(storeData!!, url!!, vanity, tcoUrl, buttonDestination!!)
        }

        fun setButtonDestination(buttonDestination: SerializableBase?) = apply {
            this.buttonDestination = buttonDestination
        }

        fun setStoreData(storeData: AppStoreData) = apply {
            this.storeData = storeData
        }

        fun setTcoUrl(tcoUrl: Uri?) = apply {
            this.tcoUrl = tcoUrl
        }

        fun setUrl(url: Uri) = apply {
            this.url = url
        }

        fun setVanity(vanity: String?) = apply {
            this.vanity = vanity
        }
    }

    object Serializer : SerializerBase<PlayableDestination, Builder>() {
        override fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * Field order is store data, URL, vanity, tcoUrl, then button destination, matching
         * writeToOutput exactly; a version bump would be needed to change it.
         */
        override fun readFields(input: Input, builder: Builder, version: Int) {
            builder.setStoreData(input.readNotNullObject(AppStoreData.SERIALIZER))
                    .setUrl(Uri.parse(input.readNotNullString()))
                    .setVanity(input.readString())
            val tcoString = input.readString()
            // Both null and empty map to null, which undoes the empty-string placeholder that
            // writeToOutput writes when tcoUrl is null.
            builder.setTcoUrl(if (isNullOrEmpty(tcoString)) null else Uri.parse(tcoString))
                    .setButtonDestination(input.readObject(SerializableBase.baseSerializer))
        }

        override fun writeToOutput(output: ObjectOutput2<*>, playableDestination: PlayableDestination) {
            output.writeObject(playableDestination.storeData, AppStoreData.SERIALIZER)
                    .writeString(playableDestination.url.toString())
                    .writeString(playableDestination.vanity)
                    .writeString(if (playableDestination.tcoUrl == null) "" else playableDestination.tcoUrl.toString())
                    .writeObject(playableDestination.buttonDestination, SerializableBase.baseSerializer)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlayableDestination) {
            return false
        }
        if (storeData != other.storeData) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (vanity != other.vanity) {
            return false
        }
        if (tcoUrl != other.tcoUrl) {
            return false
        }
        return buttonDestination == other.buttonDestination
    }

    override val name: ClickDestination
        get() = destinationType

    override fun hashCode(): Int {
        // This combines the same five fields that equals compares, using multiplier 31, and null
        // optionals count as 0, so objects that are equal always hash the same.
        return (31 * (31 * (31 * (31 * storeData.hashCode() + url.hashCode()) + (vanity?.hashCode() ?: 0)) + (tcoUrl?.hashCode()
                ?: 0))) + buttonDestination.hashCode()
    }

    override fun toString(): String {
        return "PlayableDestination(storeData=$storeData, url=$url, vanity=$vanity, tcoUrl=$tcoUrl, buttonDestination=$buttonDestination)"
    }
}
