package unnamed

import com.twitter.util.user.UserIdentifier

import java.io.IOException

/**
 * Details the users who were unmentioned in a `Tweet`.
 */
data class UnmentionInfo(val unmentionedUserIds: List<Long>) : Result5.ExtData() {

    /**
     * @return true if the input [userId] is part of the unmentioned user id list.
     */
    fun isUnmentioned(userId: Long): Boolean = unmentionedUserIds.contains(userId)

    /**
     * Filter the current list of mentions objects based on the underlying [unmentionedUserIds].
     */
    fun filterUnmentioned(mentions: List<ImageEntity>): List<ImageEntity> =
        ImmutableList2.copyOf(mentions.filter { mention -> !isUnmentioned(mention.userId) })

    /**
     * Custom serializer for the [UnmentionInfo] class. This handles the reading and writing to and from the [Input] and [Output] streams.
     */
    class UnmentionInfoSerializer(unmentionInfoVersionNumber: Int) : ObjectSerializer2<UnmentionInfo>(unmentionInfoVersionNumber) {

        @Throws(IOException::class)
        protected override fun write(output: Output<*>, unmentionInfo: UnmentionInfo) {
            // Only the id list is written, which matches the version 2 read path.
            output.writeObject(unmentionInfo.unmentionedUserIds, listSerializer)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        protected override fun read(input: Input, versionNumber: Int): UnmentionInfo {
            if (versionNumber < 2) {
                // versions before 2 hold two values that are read and dropped.
                input.readInt()
                input.readInt()
            }

            // Both the write and the read use the same Long list serializer, so the format stays
            // matched.
            val userIds = input.readNotNullObject(listSerializer)
            return UnmentionInfo(userIds)
        }
    }

    companion object {
        /**
         * Keeps only each identifier's id, with the order and duplicates unchanged.
         */
        fun fromUserIdentifiers(unmentionedUserIds: List<UserIdentifier>) =
            UnmentionInfo(unmentionedUserIds.map { it.id })

        private val listSerializer: Serializer2<List<Long>> = CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG)

        @JvmField
        val serializer = UnmentionInfoSerializer(2)
    }
}
