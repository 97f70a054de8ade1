/*
 * Holds a notification user and defines its builder and binary codec. readInto reads id, screen
 * name, full name, avatar URL, protected and following in that order into a Builder. writeTo
 * writes the same fields in the same order. createInstance builds the record through the secondary
 * constructor, which copies each builder field. Because the two codec methods must stay in step,
 * changing the field order on one side without the other breaks reading of stored data.
 */
package unnamed

data class NotificationUser(val id: Long, val screenName: String, val fullName: String?, val avatarUrl: String?, val isProtected: Boolean, val following: Boolean) {

    object NotificationUserCodec : Serializer<NotificationUser, Builder>() {
        override fun newBuilder(): Builder {
            return Builder()
        }

        override fun readInto(input: Input, builder: Builder, i: Int) {
            // Screen name is read as non-null while full name and avatar URL may come back null,
            // matching the nullable constructor parameters.
            builder.setId(input.readLong()).setScreenName(input.readNotNullString())
                    .setFullName(input.readString())
                    .setAvatarUrl(input.readString())
                    .setProtected(input.readBoolean())
                    .setFollowing(input.readBoolean())
        }

        override fun writeTo(output: Output<*>, entry: NotificationUser) {
            output.writeLong(entry.id)
                    .writeString(entry.screenName)
                    .writeString(entry.fullName)
                    .writeString(entry.avatarUrl)
                    .writeBoolean(entry.isProtected)
                    .writeBoolean(entry.following)
        }
    }

    class Builder : BaseBuilder<NotificationUser>() {

        /**
         * Zero is treated as an unset id by isValidBase.
         */
        private var id: Long = 0
        private var fullName: String? = null
        private var avatarUrl: String? = null
        private var isProtected: Boolean = false
        private var isFollowing: Boolean = false
        /**
         * Defaults to empty, so a builder that never received a screen name fails isValidBase.
         */
        private var screenName = ""

        /**
         * Both an id and a screen name are required; for example id 0 with any screen name is
         * invalid.
         */
        override fun isValidBase(): Boolean {
            return this.id != 0L && !this.screenName.isEmpty()
        }

        override fun validate() {
            // An empty avatar URL is stored as no avatar
            if (avatarUrl.isNullOrEmpty()) {
                avatarUrl = null
            }
        }

        override fun createInstance(): NotificationUser {
            return NotificationUser(this)
        }

        fun getAvatarUrl(): String? {
            return avatarUrl
        }

        fun isFollowing(): Boolean {
            return this.isFollowing
        }

        fun getFullName(): String? {
            return fullName
        }

        fun getId(): Long {
            return id
        }

        fun getScreenName(): String {
            return screenName
        }

        fun isProtected(): Boolean {
            return isProtected
        }

        fun setAvatarUrl(avatarUrl: String?): Builder {
            this.avatarUrl = avatarUrl
            return this
        }

        fun setFullName(fullName: String?): Builder {
            this.fullName = fullName
            return this
        }

        fun setId(id: Long): Builder {
            this.id = id
            return this
        }

        fun setFollowing(following: Boolean): Builder {
            isFollowing = following
            return this
        }

        fun setProtected(isProtected: Boolean): Builder {
            this.isProtected = isProtected
            return this
        }

        fun setScreenName(screenName: String): Builder {
            this.screenName = screenName
            return this
        }
    }

    /**
     * Copies the builder's current values, so avatar URL normalisation is reflected only if
     * validate ran before this.
     */
    constructor(builder: Builder) : this(builder.getId(), builder.getScreenName(), builder.getFullName(), builder.getAvatarUrl(), builder.isProtected(), builder.isFollowing())


    companion object {
        // @JvmField exposes CODEC as a plain static field for Java callers instead of through a
        // getter.
        @JvmField
        val CODEC: ObjectSerializer<NotificationUser> = NotificationUserCodec
    }
}
