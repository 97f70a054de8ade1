/*
 * Result of removing a member from a trusted friends list: success carrying the updated list and
 * modified user, or invalid with a reason. The nested serializer writes an int tag and then that
 * variant's fields, and reads them back in the same order. SERIALIZER is the shared instance.
 */
package unnamed

sealed class TrustedFriendsRemoveResult {

    data class TrustedFriendsListMemberRemoveSuccess(val membersResult: TrustedFriendsListMembersResult) :
        TrustedFriendsRemoveResult()

    data class TrustedFriendsListMemberRemoveInvalid(val reason: String) : TrustedFriendsRemoveResult()

    /**
     * Writes an int tag followed by that variant's fields. The tags and field order must stay
     * matched between serialize and deserialize.
     */
    class TrustedFriendsRemoveResultSerializer : ObjectSerializer2<TrustedFriendsRemoveResult>() {

        override fun serialize(
            output: Output<out Output<*>>,
            result: TrustedFriendsRemoveResult
        ) {
            // exhaustive makes the when an expression, so a new subclass without a branch will not
            // compile.
            when (result) {
                is TrustedFriendsListMemberRemoveSuccess -> {
                    output.writeInt(1)
                    // The list is written before the member, the same order deserialize reads them
                    // in.
                    output.writeObject(
                        result.membersResult.trustedFriendsList,
                        TrustedFriendsList.SERIALIZER
                    )
                    output.writeObject(result.membersResult.memberModified, TwitterUser.SERIALIZER)
                }
                is TrustedFriendsListMemberRemoveInvalid -> {
                    output.writeInt(2)
                    output.writeString(result.reason)
                }
            }.exhaustive
        }

        override fun deserialize(input: Input, versionNumber: Int): TrustedFriendsRemoveResult {
            // Tag 1 is success and tag 2 is invalid; any other tag throws.
            val type = input.readInt()
            return when (type) {
                1 -> {
                    // Reads the list and then the user, matching the write order in serialize.
                    val trustedFriendsList = input.readNotNullObject(TrustedFriendsList.SERIALIZER) as TrustedFriendsList
                    val memberModified = input.readNotNullObject(TwitterUser.SERIALIZER) as TwitterUser
                    val membersResult = TrustedFriendsListMembersResult(
                        trustedFriendsList,
                        memberModified
                    )
                    TrustedFriendsListMemberRemoveSuccess(membersResult)
                }
                2 -> {
                    val reason = input.readNotNullString()
                    TrustedFriendsListMemberRemoveInvalid(reason)
                }
                else -> throw Exception("Invalid type $type")
            }
        }
    }

    companion object {
        /**
         * JvmField exposes SERIALIZER to Java as a static field with no getter.
         */
        @JvmField
        val SERIALIZER = TrustedFriendsRemoveResultSerializer()
    }
}
