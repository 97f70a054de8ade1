/*
 * Holds a notification's context user as a screen name and image URL, with value equality and a
 * string form. The builder starts with empty fields, and its base validity check fails until both
 * are non-empty. The serializer creates the builder, fills both strings in a fixed order and
 * writes them back in the same order. SERIALIZER and LIST_SERIALIZER expose it for single values
 * and lists.
 */
package unnamed

class NotificationContextUser (
    @JvmField val screenName: String,
    @JvmField val imageUrl: String
) {

    /**
     * Takes whatever the builder currently holds; the builder-side check is the only thing that
     * rejects empty strings.
     */
    constructor(builder: NotificationContextUserBuilder) 
            : this(builder.getScreenName(), builder.getImageUrl())

    /**
     * Equal only when both screen name and image URL match, which keeps equals consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationContextUser) return false
        if (screenName != other.screenName) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = screenName.hashCode()
        // Combines the two field hashes with the usual multiplier 31, so swapping the values
        // changes the hash.
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationContextUser(screenName=$screenName, imageUrl=$imageUrl)"
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<NotificationContextUser>  = NotificationContextUserSerializer

        @JvmField
        val LIST_SERIALIZER: Serializer2<List<NotificationContextUser>> =
                CollectionSerializers.listSerializer<NotificationContextUser>(SERIALIZER)
    }

    class NotificationContextUserBuilder 
            : Builder2<NotificationContextUser>() {

        // Both fields default to empty strings, which makes isValidBase false until each setter
        // receives a non-empty value.
        private var screenName: String = ""

        private var imageUrl: String = ""

        override fun isValidBase(): Boolean {
            return screenName.isNotEmpty() && imageUrl.isNotEmpty()
        }

        protected override fun createInstance(): NotificationContextUser {
            return NotificationContextUser(this)
        }

        fun getImageUrl(): String {
            return imageUrl
        }

        fun getScreenName(): String {
            return screenName
        }

        fun setImageUrl(imageUrl: String): NotificationContextUserBuilder {
            this.imageUrl = imageUrl
            return this
        }

        fun setScreenName(screenName: String): NotificationContextUserBuilder {
            this.screenName = screenName
            return this
        }
    }

    object NotificationContextUserSerializer : Serializer<NotificationContextUser, NotificationContextUserBuilder>() {

        protected override fun createBuilder(): NotificationContextUserBuilder {
            return NotificationContextUserBuilder()
        }

        protected override fun read(input: Input, builder: NotificationContextUserBuilder, i: Int) {
            // Screen name is read before image URL, matching write; reordering one side alone
            // corrupts the data.
            builder.setScreenName(input.readNotNullString()).setImageUrl(input.readNotNullString())
        }

        protected override fun write(output: Output<*>,  entry: NotificationContextUser) {
            output.writeNotNullString(entry.screenName)
                    .writeNotNullString(entry.imageUrl)
        }
    }
}
