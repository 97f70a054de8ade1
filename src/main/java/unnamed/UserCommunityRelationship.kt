/*
 * Bundles a user's community action results with an optional user and moderation state, and
 * serializes all three in a fixed order through their own serializers.
 */
package unnamed

import java.io.IOException

data class UserCommunityRelationship(
    val actionResults: UserCommunityActions,
    val user: TwitterUser?,
    val moderationState: ModerationState?,
) : DataModel {

    /**
     * read must consume the objects in exactly the order write emits them: actions, then user,
     * then moderation state.
     */
    class Serializer : ObjectSerializer2<UserCommunityRelationship>() {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(
            input: Input,
            versionNumber: Int
        ): UserCommunityRelationship {
            // The actions are required, and the !! throws if the stream yields null here. User and
            // moderation state may be null.
            val actionResults: UserCommunityActions = input.readObject(UserCommunityActions.SERIALIZER)!!
            val user = input.readObject(TwitterUser.SERIALIZER)
            val moderationState = input.readObject(ModerationState.SERIALIZER)
            return UserCommunityRelationship(actionResults, user, moderationState)
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, relationship: UserCommunityRelationship) {
            output
                .writeObject(relationship.actionResults, UserCommunityActions.SERIALIZER)
                .writeObject(relationship.user, TwitterUser.SERIALIZER)
                .writeObject(relationship.moderationState, ModerationState.SERIALIZER)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER = Serializer()
    }
}
