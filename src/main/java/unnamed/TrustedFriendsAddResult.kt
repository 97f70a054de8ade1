/*
 * Models the result of adding a member to a trusted friends list: either a success holding the
 * updated list and the modified user, or an invalid result holding a reason. The nested serializer
 * writes an integer tag first, 1 for success and 2 for invalid, followed by that case's fields.
 * deserialize reads them back in the same order. SERIALIZER is the shared instance.
 */
package unnamed

sealed class TrustedFriendsAddResult {

    data class TrustedFriendsListMemberAddSuccess(
        val membersResult: TrustedFriendsListMembersResult
    ) : TrustedFriendsAddResult()

    data class TrustedFriendsListMemberAddInvalid(
        val reason: String
    ) : TrustedFriendsAddResult()

    class Serializer : ObjectSerializer2<TrustedFriendsAddResult>() {

        override fun serialize(output: Output<out Output<*>>, result: TrustedFriendsAddResult) {
            when (result) {
                is TrustedFriendsListMemberAddSuccess -> {
                    output.writeInt(1)
                    // The list is written before the user, and deserialize reads them in that same
                    // order.
                    output.writeNotNullObject(result.membersResult.trustedFriendsList, TrustedFriendsList.SERIALIZER)
                    output.writeNotNullObject(result.membersResult.memberModified, TwitterUser.SERIALIZER)
                }
                is TrustedFriendsListMemberAddInvalid -> {
                    output.writeInt(2)
                    output.writeNotNullString(result.reason)
                }
            }.exhaustive
        }

        override fun deserialize(input: Input, versionNumber: Int): TrustedFriendsAddResult {
            // Any tag other than 1 or 2, such as 0 or 3, throws instead of returning a default.
            return when (val type = input.readInt()) {
                1 -> TrustedFriendsListMemberAddSuccess(
                    TrustedFriendsListMembersResult(
                        input.readNotNullObject(TrustedFriendsList.SERIALIZER),
                        input.readNotNullObject(TwitterUser.SERIALIZER)
                    )
                )
                2 -> TrustedFriendsListMemberAddInvalid(input.readNotNullString())
                else -> throw Exception("Invalid type $type")
            }
        }

        companion object
    }

    companion object {
        @JvmField
        val SERIALIZER = Serializer()
    }
}
