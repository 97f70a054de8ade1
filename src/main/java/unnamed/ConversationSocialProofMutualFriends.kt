/*
 * Holds the mutual-friend social proof of a conversation: a type, a total and the list of user
 * IDs, plus optional User objects. The nested serializer writes type, total and IDs in that order
 * and reads them back in the same order; users are never written, so a read object gets the
 * default empty list until withUsers attaches them.
 */
package unnamed

import java.io.IOException

data class ConversationSocialProofMutualFriends @JvmOverloads constructor(
    override val type: String,
    val total: Int,
    val userIds: List<Long>,
    val users: List<User> = ListFactory.empty()
) : SocialProof {
    object MutualFriendsSocialProofSerializer : ObjectSerializer<ConversationSocialProofMutualFriends>() {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, versionNumber: Int): ConversationSocialProofMutualFriends {
            // Read order must mirror write order exactly, or each field would get another field's
            // bytes.
            return ConversationSocialProofMutualFriends(
                input.readNotNullString(),
                input.readInt(),
                input.readNotNullObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG))
            )
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, mutualFriendsSocialProof: ConversationSocialProofMutualFriends) {
            output.writeNotNullString(mutualFriendsSocialProof.type)
            output.writeInt(mutualFriendsSocialProof.total)
            output.writeNotNullObject(mutualFriendsSocialProof.userIds, CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG))
        }
    }

    fun withUsers(users: List<User>): ConversationSocialProofMutualFriends {
        return ConversationSocialProofMutualFriends(type, total, userIds, users)
    }
}
