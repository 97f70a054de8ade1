/*
 * Holds one app's store listing as an immutable data class, built by its Builder from optional
 * parts and written to or read from a stream by SERIALIZER. The Builder starts every field at an
 * empty default (INVALID type, nulls, zeros, false), and title and category are the only fields it
 * requires. The serializer writes the fields in constructor order and reads them back in that same
 * order, so the two methods must change together.
 */
package unnamed

/**
 * An app as a card's store destination shows it: its store and id, its store page ([url], and the
 * page that the link resolved to), title, description, category, rating, installs, price and
 * purchase flags, icon and size.
 */
data class AppStoreData(
    @JvmField val type: AppStoreType,
    @JvmField val id: String?,
    @JvmField val url: String?,
    @JvmField val urlResolved: String?,
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val category: String,
    @JvmField val ratings: AppStoreRatings?,
    @JvmField val numInstalls: Long,
    @JvmField val isFree: Boolean,
    @JvmField val isEditorsChoice: Boolean,
    @JvmField val hasInAppPurchases: Boolean,
    @JvmField val iconUrl: String?,
    @JvmField val sizeBytes: Long
) {
    /** The store that the app is in; INVALID when the card names none that the app knows. */
    enum class AppStoreType { INVALID, ANDROID_APP, IPHONE_APP, IPAD_APP }

    /**
     * Each setter returns this Builder so calls chain, and a later call to the same setter
     * overwrites the earlier value.
     */
    class Builder : ObjectBuilder<AppStoreData>() {
        /**
         * Until type is called, the app's store is INVALID.
         */
        private var type = AppStoreType.INVALID
        private var id: String? = null
        private var url: String? = null
        private var urlResolved: String? = null
        /**
         * title and category stay nullable here so an unset value can be told apart from an empty
         * string; isValidBase rejects null.
         */
        private var title: String? = null
        private var description: String? = null
        private var category: String? = null
        private var ratings: AppStoreRatings? = null
        /**
         * numInstalls and sizeBytes stay 0 when they are never set.
         */
        private var numInstalls = 0L
        private var isFree = false
        private var isEditorsChoice = false
        private var hasInAppPurchases = false
        private var iconUrl: String? = null
        private var sizeBytes = 0L

        fun type(type: AppStoreType): Builder = apply { this.type = type }

        fun id(id: String?): Builder = apply { this.id = id }

        fun url(url: String?): Builder = apply { this.url = url }

        fun urlResolved(urlResolved: String?): Builder = apply { this.urlResolved = urlResolved }

        fun title(title: String?): Builder = apply { this.title = title }

        fun description(description: String?): Builder = apply { this.description = description }

        fun category(category: String?): Builder = apply { this.category = category }

        fun ratings(ratings: AppStoreRatings?): Builder = apply { this.ratings = ratings }

        fun numInstalls(numInstalls: Long): Builder = apply { this.numInstalls = numInstalls }

        fun isFree(isFree: Boolean): Builder = apply { this.isFree = isFree }

        fun isEditorsChoice(isEditorsChoice: Boolean): Builder = apply { this.isEditorsChoice = isEditorsChoice }

        fun hasInAppPurchases(hasInAppPurchases: Boolean): Builder = apply { this.hasInAppPurchases = hasInAppPurchases }

        fun iconUrl(iconUrl: String?): Builder = apply { this.iconUrl = iconUrl }

        fun sizeBytes(sizeBytes: Long): Builder = apply { this.sizeBytes = sizeBytes }

        /** An app needs its title and category; the card's data gives empty ones rather than none. */
        override fun isValidBase(): Boolean = super.isValidBase() && title != null && category != null

        /**
         * The !! relies on title and category being non-null, which isValidBase requires. If
         * either is still null here, this throws NullPointerException.
         */
        override fun createInstance(): AppStoreData = AppStoreData(
            type, id, url, urlResolved, title!!, description, category!!, ratings, numInstalls, isFree,
            isEditorsChoice, hasInAppPurchases, iconUrl, sizeBytes
        )
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<AppStoreData> = object : ObjectSerializer2<AppStoreData>() {
            // Reads in exactly the order serialize writes and ignores versionNumber, so every
            // stored record must share this layout. The type comes back by ordinal: a stored 1
            // reads as ANDROID_APP, so reordering or inserting AppStoreType constants changes what
            // stored values mean.
            override fun deserialize(input: Input, versionNumber: Int): AppStoreData = AppStoreData(
                AppStoreType.values()[input.readInt()], input.readString(), input.readString(),
                input.readString(), input.readNotNullString(), input.readString(), input.readNotNullString(),
                input.readNullable(AppStoreRatings.SERIALIZER), input.readLong(), input.readBoolean(),
                input.readBoolean(), input.readBoolean(), input.readString(), input.readLong()
            )

            override fun serialize(output: Output<*>, data: AppStoreData) {
                // The store is stored as the enum's ordinal, e.g. IPAD_APP as 3.
                output.writeInt(data.type.ordinal)
                output.writeString(data.id)
                output.writeString(data.url)
                output.writeString(data.urlResolved)
                // title and category are written with writeString but read back with
                // readNotNullString, which their non-null fields guarantee will find a value.
                output.writeString(data.title)
                output.writeString(data.description)
                output.writeString(data.category)
                // writeNullable lets ratings be absent; when present, AppStoreRatings.SERIALIZER
                // writes the rating's own fields.
                output.writeNullable(data.ratings, AppStoreRatings.SERIALIZER)
                output.writeLong(data.numInstalls)
                output.writeBoolean(data.isFree)
                output.writeBoolean(data.isEditorsChoice)
                output.writeBoolean(data.hasInAppPurchases)
                output.writeString(data.iconUrl)
                output.writeLong(data.sizeBytes)
            }
        }
    }
}
