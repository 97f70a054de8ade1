package unnamed

import java.io.IOException

/**
 * The results of the actions that a member's relationship to a community carries. No caller reads
 * a member of it yet, so it holds none; its serializer keeps its place in the stream.
 */
class UserCommunityActions {
    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer2<UserCommunityActions> = UserCommunityActionsSerializer()
    }

    private class UserCommunityActionsSerializer : ObjectSerializer2<UserCommunityActions>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, actions: UserCommunityActions) {
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, version: Int): UserCommunityActions = UserCommunityActions()
    }
}
